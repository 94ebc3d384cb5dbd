/*
 * Holds one logging instance's settings and turns them into a configured Transport and a
 * LogFileStore. Callers assign the public fields first, then call init. Init uses an install id
 * file and a version file in the app's files directory to tell a fresh install from an update or a
 * plain session. It builds the Transport with install and session ids and device details, and may
 * send one startup log. Afterwards the put, remove, set and send methods require isInitialized,
 * read the shared logLevelFilter, nelo2Enable and debug fields on each call, and either act on the
 * transport or place built events on NeloLog.registry.
 */
package nelo;

import tasks.LogStoreTask;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import errors.NeloException;
import util.FileUtils;
import utils.NetworkUtils;
import util.StringUtils;
import logging.NeloLogger;
import errors.ErrorLogger;
import profile.ProfileRootChecker;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Fields are public and mutable. debug, the logcat flags, neloSendMode, sendInitLog and
 * fileQueueMaxSize are copied into the transport or file store only during init, so later changes
 * to them have no effect there. logLevelFilter, nelo2Enable and debug are read again on every
 * call.
 */
public final class NeloLogInstance {
    /**
     * Keys must start with a letter, followed by letters, digits, underscores or hyphens, and
     * matches() tests the whole key. So "user_id" and "a-1" pass, while "1abc", "_x" and "a.b"
     * fail.
     */
    public final Pattern keyPattern = Pattern.compile("[a-zA-Z]+[a-zA-Z0-9_-]*");
    public String      projectName = null;
    public String      projectVersion = null;
    public String      sessionId = null;
    public Context     context = null;
    /**
     * init overwrites this with "NELO_Default", so a value assigned before init does not survive
     * it.
     */
    public String      instanceName = "NELO_Default";
    public Transport   transport = null;
    public LogFileStore logFileStore = null;
    /**
     * Set to true once the startup log has gone out, so a later init call on the same instance
     * does not send it again.
     */
    public boolean     sendSessionLog = false;
    public boolean     isInitialized = false;
    /**
     * Null counts as enabled; only an explicit FALSE stops sendInternal and sendCrashInternal.
     */
    public Boolean     nelo2Enable = null;
    public Boolean     debug = null;
    public Boolean enableLogcatMain = null;
    public Boolean                        enableLogcatRadio = null;
    public Boolean enableLogcatEvents              = null;
    public SendInitLogMode                sendInitLog            = null;
    /**
     * Null is read as DEBUG by every method that filters.
     */
    public LogLevel                       logLevelFilter    = null;
    public NeloSendMode                   neloSendMode = null;
    /**
     * 1048576 is 1024 × 1024. init passes it to LogFileStore.setMaxFileSize.
     */
    public int                               fileQueueMaxSize          = 1048576;

    /**
     * Builds a multi-line dump for debug logging. The transport lines appear only once init has
     * created a transport.
     */
    public final String toDebugString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("NeloLogInstance{\n");
        stringBuilder.append("projectName='" + this.projectName + "\n");
        stringBuilder.append(", projectVersion='" + this.projectVersion + "\n");
        stringBuilder.append(", sessionID='" + this.sessionId + "\n");
        stringBuilder.append(", instanceName='" + this.instanceName + "\n");
        stringBuilder.append(", sendSessionLog=" + this.sendSessionLog + "\n");
        stringBuilder.append(", isInitialized=" + this.isInitialized + "\n");
        stringBuilder.append(", nelo2Enable=" + this.nelo2Enable + "\n");
        stringBuilder.append(", debug=" + this.debug + "\n");
        stringBuilder.append(", enableLogcatMain=" + this.enableLogcatMain + "\n");
        stringBuilder.append(", enableLogcatRadio=" + this.enableLogcatRadio + "\n");
        stringBuilder.append(", enableLogcatEvents=" + this.enableLogcatEvents + "\n");
        stringBuilder.append(", sendInitLog=" + this.sendInitLog + "\n");
        stringBuilder.append(", logLevelFilter=" + this.logLevelFilter + "\n");
        stringBuilder.append(", neloSendMode=" + this.neloSendMode + "\n");
        // crashReportMode has no field here and is always printed as null.
        stringBuilder.append(", crashReportMode=" + null + "\n");
        stringBuilder.append(", NELO_FILE_QUEUE_MAX_SIZE=" + this.fileQueueMaxSize + "\n");
        if (this.transport != null) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(", logType=");
            Transport transport = this.transport;
            String str = "symelor-log";
            // An empty or null logType prints as the same default that getLogTypeInternal returns.
            stringBuilder2.append(TextUtils.isEmpty(transport.config.logType) ? str : transport.config.logType);
            stringBuilder2.append("\n");
            stringBuilder.append(stringBuilder2.toString());
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(", logSource=");
            Transport transport2 = this.transport;
            String logSource = "symelor-android";
            if (!TextUtils.isEmpty(transport2.config.logSource)) {
                logSource = transport2.config.logSource;
            }
            stringBuilder3.append(logSource);
            stringBuilder3.append("\n");
            stringBuilder.append(stringBuilder3.toString());
            StringBuilder stringBuilder4 = new StringBuilder();
            stringBuilder4.append(", userId=");
            stringBuilder4.append(this.transport.config.userId);
            stringBuilder4.append("\n");
            stringBuilder.append(stringBuilder4.toString());
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Returns the app's internal files directory. If the context is unset, getFilesDir returns
     * null, or the lookup throws, it falls back to the system data directory, so the result is
     * never null.
     */
    public final String getBaseDirectory() {
        String filesDir = null;
        try {
            if (this.context != null) {
                if (this.context.getFilesDir() != null) {
                    filesDir = this.context.getFilesDir()
                                      .getAbsolutePath();
                }

            }
        } catch (Exception exception) {
            Log.e("[SYMELOR] NeloLog", "[Symelor] Init failed " + exception.toString() + " / message : " + exception.getMessage());
        }
        if ( filesDir == null )
            filesDir = Environment.getDataDirectory().getAbsolutePath();
        return filesDir;
    }

    /**
     * Never throws. Before init, or on any error, it answers "symelor-log".
     */
    public final String getLogTypeInternal() {
        String defaultLogType = "symelor-log";
        try {
            checkInitialized();
            String logType = this.transport.config.logType;
            // An empty configured type also yields the default, not only an exception.
            return TextUtils.isEmpty(logType) ? defaultLogType : logType;
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("[getLogTypeInternal] : + "), "[SYMELOR] NeloLog");
            return defaultLogType;
        }
    }

    /**
     * Requires a non-empty nelo2IdValue, which becomes projectVersion. Only NeloException is
     * caught here; any other exception, such as a null application, propagates to the caller. The
     * result is isInitialized, so a NeloException raised before the flag is set returns its
     * earlier value.
     */
    public final boolean init(Application application, ThriftConnectorFactory thriftConnectorFactory, String nelo2IdValue) {
        try {
            StringUtils.requireNonEmpty(nelo2IdValue);
            this.context = application.getApplicationContext();
            this.instanceName = "NELO_Default";
            this.projectName = "YOUR_NELO_PROJECT_NAME";
            this.projectVersion = nelo2IdValue;
            // The install id file has no project in its name, while the version file includes
            // projectName. projectName is always the fixed value set just above, so both paths are
            // constant.
            String install_id_path = getBaseDirectory() + File.separator + "symelor_install.id_v2";
            File install_id_file = new File(install_id_path);
            String savedVersion_path = getBaseDirectory() + File.separator + "symelor_app_version_" + this.projectName + ".id_v2";
            File savedVersion_file = new File(savedVersion_path);

            String Eventid = "SessionCreated";
            String savedInstallID;
            String savedNelo2Version;

            if (install_id_file.exists()) {
                String check_install_id = "";
                try {
                    check_install_id = FileUtils.read(install_id_file);
                } catch (Exception exception1) {

                }
                String check_saved_version = null;
                try {
                    // Preset so that a failed read leaves a marker string, which then takes the
                    // changed-version branch below.
                    check_saved_version = "NoSavedVersion";
                    check_saved_version = FileUtils.read(savedVersion_file);
                } catch (Exception exception2) {

                }
                // The comparison ignores case. Example: saved "1.0" and new "1.1" rewrites the
                // file, sets AppUpdated and produces the message "SessionCreated > App Updated :
                // 1.0 -> 1.1".
                if (!nelo2IdValue.equalsIgnoreCase(check_saved_version)) {
                    try {
                        savedVersion_file.createNewFile();
                        byte[] nelo2VersionByteArray = nelo2IdValue.getBytes("UTF-8");
                        FileUtils.write(savedVersion_file, nelo2VersionByteArray);
                        // Eventid changes only after the write succeeds, so a failed write keeps
                        // SessionCreated for both the event and the message.
                        Eventid = "AppUpdated";
                        check_saved_version = "SessionCreated > App Updated : " + check_saved_version + " -> " + nelo2IdValue;
                    } catch (Exception exception3) {
                        check_saved_version = "SessionCreated";
                    }
                } else {
                    Eventid = "SessionCreated";
                    check_saved_version = "SessionCreated";
                }
                savedInstallID = check_install_id;
                savedNelo2Version = check_saved_version;
            } else {
                // No install id file means a first run. A random UUID becomes the install id and
                // the event becomes AppInstalled.
                savedNelo2Version = "SessionCreated > App Installed";
                String currentInstallID = "";
                try {
                    UUID uuid = UUID.randomUUID();
                    currentInstallID = uuid == null ? "" : StringUtils.orDefault(uuid.toString(), "");
                    // The file is written only for a non-empty id. If anything throws, the message
                    // falls back to SessionCreated and the id to empty.
                    if (currentInstallID != null && currentInstallID.length() != 0) {
                        install_id_file.createNewFile();
                        byte[] currentInstallIDByteArray = currentInstallID.getBytes("UTF-8");
                        FileUtils.write(install_id_file, currentInstallIDByteArray);
                    }
                    Eventid = "AppInstalled";
                } catch (Exception exception1) {
                    LogQueue logQueue = NeloLog.registry;
                    savedNelo2Version = "SessionCreated";
                    currentInstallID = "";
                }
                try {
                    // nelo2IdValue was already required to be non-empty, so the version file is
                    // normally written on a first run as well.
                    if (nelo2IdValue.length() != 0) {
                        savedVersion_file.createNewFile();
                        byte[] nelo2VersionByteArray = nelo2IdValue.getBytes("UTF-8");
                        FileUtils.write(savedVersion_file, nelo2VersionByteArray);
                    }

                } catch (Exception exception1) {

                }
                savedInstallID = currentInstallID;
            }

            // True when the id is null or empty; only a non-empty id is upper-cased onto an
            // existing transport.
            boolean neloinstallIDNull = (savedInstallID != null && !savedInstallID.isEmpty()) ? false : true;
            if (!neloinstallIDNull){
                try {
                    String upperInstallID = savedInstallID.toUpperCase();
                    // On a first init the transport is still null, so nothing is set here. The new
                    // Transport below receives savedInstallID through its constructor instead.
                    if (this.transport != null) {
                        this.transport.config.neloInstallId = upperInstallID;
                    }
                } catch (Exception exception) {
                    Log.e("[SYMELOR] NeloLog", "neloInstallID occur error");
                }
                LogQueue logQueue = NeloLog.registry;
            }

            // Each init creates a fresh session id: an upper-case random UUID, or "-" if none can
            // be produced.
            UUID uuid2 = UUID.randomUUID();
            String uuid = uuid2 == null ? "-" : StringUtils.orDefault(uuid2.toString(), "-");
            try {
                this.sessionId = uuid.toUpperCase();
                if (this.transport != null) {
                    this.transport.config.sessionId = this.sessionId;
                }
            } catch (Exception exception) {
                Log.e("[SYMELOR] NeloLog", "setSessionID occur error");
                this.sessionId = "-";
            }

            Context context = this.context;
            String instaillId_safe = StringUtils.orDefault(savedInstallID, "");
            String sessionId_safe;
            // Covers the case where the try above threw before sessionId was assigned.
            if (this.sessionId == null) {
                UUID nelo2SessionId = UUID.randomUUID();
                sessionId_safe = nelo2SessionId == null ? "-" : StringUtils.orDefault(nelo2SessionId.toString(), "-");
                this.sessionId = sessionId_safe.toUpperCase();
            }
            sessionId_safe = StringUtils.orDefault(this.sessionId, "-");

            // Replaces any earlier transport, so custom messages, log type and source set on the
            // old one do not carry over. debug defaults to false.
            Transport newTransport = new Transport(context, nelo2IdValue, thriftConnectorFactory, instaillId_safe, sessionId_safe, this.debug != null ? this.debug.booleanValue():false);
            this.transport = newTransport;

            this.transport.instanceName = this.instanceName;
            // Unset logcat flags become FALSE on the transport.
            this.transport.enableLogcatMain = this.enableLogcatMain == null ? Boolean.FALSE : this.enableLogcatMain;
            this.transport.enableLogcatRadio = this.enableLogcatRadio == null ? Boolean.FALSE : this.enableLogcatRadio;
            this.transport.enableLogcatEvents = this.enableLogcatEvents == null ? Boolean.FALSE : this.enableLogcatEvents;
            boolean rootCheck = ProfileRootChecker.isRooted();
            this.transport.isRooted = rootCheck;
            this.transport.locale = StringUtils.orDefault(Locale.getDefault().getLanguage(), "Unknown");
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
            if (telephonyManager != null) {
                this.transport.carrier = StringUtils.orDefault(telephonyManager.getNetworkOperatorName(), "Unknown");
                Transport transport = this.transport;
                // The country comes from the network ISO code. It falls back to the locale's
                // country and then to "Unknown". carrier and countryCode are set only when the
                // telephony service is available.
                String countryCode = StringUtils.orDefault(telephonyManager.getNetworkCountryIso(), StringUtils.orDefault(Locale.getDefault().getCountry(), "Unknown"));
                transport.countryCode = countryCode;

            }
            Transport transport = this.transport;
            // An unset send mode is treated as ALL here and in the sendability check below.
            NeloSendMode sendMode = this.neloSendMode == null ? NeloSendMode.ALL : this.neloSendMode ;
            transport.setNeloSendMode(sendMode);
            // Must be set before the startup log. setLogType, putCustomMessage and sendInternal
            // all call checkInitialized and would throw otherwise.
            this.isInitialized = true;
            this.logFileStore = new LogFileStore(this.instanceName, this.debug != null ? this.debug.booleanValue():false);
            this.logFileStore.setMaxFileSize(this.fileQueueMaxSize);
            // SESSION_BASE checks stored logs synchronously. Any other mode, when the network
            // allows sending, hands the store to LogStoreTask on a new single thread.
            if (this.neloSendMode == NeloSendMode.SESSION_BASE) {
                LogFileStore logFileStore = this.logFileStore;
                logFileStore.checkExistingLog(null, false);
            } else if (NetworkUtils.isSendable(this.context, this.neloSendMode == null ? NeloSendMode.ALL:this.neloSendMode)) {
                LogFileStore logFileStore2 = this.logFileStore;
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                newSingleThreadExecutor.submit(new LogStoreTask(logFileStore2, 1));
                // shutdown lets the submitted task finish while accepting no more tasks, so the
                // thread ends once the task completes.
                newSingleThreadExecutor.shutdown();
            }
            // An unset mode means NONE, which skips the startup log.
            SendInitLogMode sendInitLog = this.sendInitLog == null ? SendInitLogMode.NONE : this.sendInitLog;
            // Send a one-time init log with a temporary DEBUG filter and log type, then restore them
            if (!this.sendSessionLog && sendInitLog != SendInitLogMode.NONE) {
                String logType = getLogTypeInternal();
                // Saves the caller's filter and log type so they can be restored once the startup
                // log is queued.
                LogLevel logLevel = this.logLevelFilter == null ? LogLevel.DEBUG : this.logLevelFilter;
                LogLevel initLevel = LogLevel.DEBUG;
                // Forcing the filter to DEBUG makes sure the DEBUG startup log passes whatever
                // filter the caller chose.
                this.logLevelFilter = LogLevel.DEBUG;
                setLogType("NeloInit");
                // NeloEvent carries AppInstalled, AppUpdated or SessionCreated. Because
                // putCustomMessage rejects reserved field names and pattern mismatches, both keys
                // must pass that check to be attached.
                putCustomMessage("NeloEvent", Eventid);
                if (sendInitLog == SendInitLogMode.SEND_SESSION_WITH_SAVE) {
                    putCustomMessage("SessionSaved", "true");
                }

                // The message is the status text built above, for example "SessionCreated > App
                // Installed".
                sendInternal(initLevel, "", savedNelo2Version, null);
                setLogType(logType);
                this.logLevelFilter = logLevel;
                // These keys are removed so that later logs do not inherit the startup markers.
                removeCustomMessage("NeloEvent");
                if (sendInitLog == SendInitLogMode.SEND_SESSION_WITH_SAVE) {
                    removeCustomMessage("SessionSaved");
                }
                this.sendSessionLog = true;
            }
            NeloLogger.d("[SYMELOR] NeloLog", "[neloLogInstance] init : " + toDebugString(), this.debug);
            NeloLogger.d("[SYMELOR] NeloLog", "[neloLogInstance] transport : " + this.transport.describe(), this.debug);
        } catch (NeloException e) {
            Log.e("[SYMELOR] NeloLog", "[Init] error occur : " + e.getMessage());
        }
        return this.isInitialized;
    }

    /**
     * Throws an unchecked exception. Every caller in this class catches Exception, so a call
     * before init only logs an error and does nothing.
     */
    public final void checkInitialized() {
        if (!this.isInitialized) {
            throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
        }
    }

    /**
     * A key is accepted only if it is non-empty, does not equal any name in
     * LogFieldNames.FIELD_NAMES ignoring case, and matches keyPattern. Rejected keys are dropped
     * with a debug log and nothing is stored.
     */
    public final void putCustomMessage(String key, String value) {
        boolean isEmpty = TextUtils.isEmpty(key);
        String tag = "[SYMELOR] NeloLog";
        boolean z = false;
        if (!isEmpty) {
            boolean reserved = false;
            for (String reservedKey : LogFieldNames.FIELD_NAMES) {
                if (key.equalsIgnoreCase(reservedKey)) {
                    NeloLogger.d(tag, "[NeloLog] checkCustomMessageKey key equal reservedKeyword : ".concat(reservedKey), this.debug);
                    reserved = true;
                    break;
                }
            }
            if (!reserved) {
                // z stays false for empty or reserved keys, so only this match can allow the put.
                z = this.keyPattern.matcher(key).matches();
            }
        } else {
            NeloLogger.d(tag, "[NeloLog] checkCustomMessageKey key is Empty", this.debug);
        }
        if (!z) {
            NeloLogger.d(tag, "[NeloLog] putCustomMessage checkCustomMessageKey is false >> return ", this.debug);
            return;
        }
        try {
            checkInitialized();
            NeloLogger.d(tag, "[NeloLog] putCustomMessage key : " + key + " / valie : " + value, this.debug);
            this.transport.putCustomMessage(key, value);
        } catch (NeloException e) {
            Log.e(tag, "[putCustomMessageInternal] : " + e.getMessage());
        } catch (Exception e2) {
            ErrorLogger.log(e2, new StringBuilder("[putCustomMessageInternal] : "), tag);
        }
    }

    /**
     * Removes directly from the transport's map without validating the key, so it can also remove
     * keys that putCustomMessage would refuse. A null map is skipped.
     */
    public final void removeCustomMessage(String key) {
        try {
            checkInitialized();
            NeloLogger.d("[SYMELOR] NeloLog", "[NeloLog] removeCustomMessage key : ".concat(key), this.debug);
            HashMap<String, String> hashMap = this.transport.config.customMessages;
            if (hashMap != null) {
                hashMap.remove(key);
            }
        } catch (Exception exception) {
            ErrorLogger.log(exception, new StringBuilder("[removeCustomMessageInternal] : "), "[SYMELOR] NeloLog");
        }
    }

    /**
     * Builds a throwable report through the transport and tags it with this instance's name. When
     * directSend is true it sends the report at once through the transport that
     * NeloLog.getLogWriter finds for that name; otherwise it queues the report on
     * NeloLog.registry.
     */
    public final void sendCrashInternal(final String message, final String location, final Throwable th, final Boolean directSend) {
        try {
            checkInitialized();
            // Skipped only when nelo2Enable is explicitly FALSE.
            if (this.nelo2Enable != null ? !this.nelo2Enable.booleanValue() : false) {
                Log.w("[SYMELOR] NeloLog", "[SYMELOR] Symelor is diasbled. don't send Nelo Log");
                return;
            }
            LogLevel level = this.logLevelFilter == null ? LogLevel.DEBUG : this.logLevelFilter;
            // The report passes when the filter's level is at most 1000, which the skip message
            // below calls FATAL.
            if (level.level <= 1000) {
                final NeloEvent buildThrowableNeloEvent =  this.transport.sendThrowableReport(message, location, th, directSend);
                buildThrowableNeloEvent.defaultSource = this.instanceName;
                // Auto-unboxes directSend. If no transport is registered under the name, the
                // report is neither sent nor queued.
                if (directSend) {
                    Transport connectTransport = NeloLog.getLogWriter(buildThrowableNeloEvent.defaultSource);
                    if (connectTransport != null) {
                        connectTransport.sendNeloEvent(buildThrowableNeloEvent, true);
                    }
                    return;
                }
                NeloLog.registry.put(buildThrowableNeloEvent);

            } else {
                StringBuilder sb = new StringBuilder("[SYMELOR] Log did't send to Symelor. because LogLevel filterd, LogLevelFilter : ");
                sb.append(this.logLevelFilter == null ? LogLevel.DEBUG.name(): this.logLevelFilter.name());
                sb.append(" / now LogLevel : FATAL");
                Log.d("[SYMELOR] NeloLog", sb.toString());


            }
        } catch (NeloException exception) {
            String tag = "[SYMELOR] NeloLog";
            Log.e(tag, "[sendCrashInteranl] : " + exception.getMessage());
        } catch (Exception exception2) {
            String tag = "[SYMELOR] NeloLog";
            ErrorLogger.log(exception2, new StringBuilder("[sendCrashInteranl] : "), tag);
        }
    }

    /**
     * Builds an event stamped with the current time, falling back to the message "Nelo Log" when
     * message is null. It queues the event on NeloLog.registry if its level passes the filter.
     */
    public final void sendInternal(LogLevel logLevel, final String category, final String message, final Throwable throwable) {
        try {
            checkInitialized();
            if (this.nelo2Enable != null ? !this.nelo2Enable.booleanValue() : false) {
                Log.w("[SYMELOR] NeloLog", "[SYMELOR] Symelor is diasbled. don't send Nelo Log");
                return;
            }
            LogLevel levelFilter = this.logLevelFilter == null ? LogLevel.DEBUG : this.logLevelFilter;
            // The event passes when its numeric level is at least the filter's. With the default
            // DEBUG filter, any level whose value is not below DEBUG's gets through.
            if (levelFilter.level <= logLevel.level) {
                NeloEvent buildThriftEvent = this.transport.buildThriftEvent(StringUtils.orDefault(message, "Nelo Log"), logLevel.name(), category, System.currentTimeMillis(), throwable);
                // The instance name goes on defaultSource, the same tag sendCrashInternal uses to
                // route events.
                buildThriftEvent.defaultSource = this.instanceName;
                NeloLog.registry.put(buildThriftEvent);
            } else {
                StringBuilder sb = new StringBuilder("[SYMELOR] Log did't send to Symelor. because LogLevel filterd, LogLevelFilter : ");
                sb.append(this.logLevelFilter == null ? LogLevel.DEBUG.name(): this.logLevelFilter.name());
                sb.append(" / now LogLevel : ");
                sb.append(logLevel.name());
                Log.d("[SYMELOR] NeloLog", sb.toString());
            }
        } catch (NeloException e) {
            Log.e("[SYMELOR] NeloLog", "[sendInteranl] : " + e.getMessage());
        } catch (Exception e2) {
            ErrorLogger.log(e2, new StringBuilder("[sendInteranl] : "), "[SYMELOR] NeloLog");
        }
    }

    /**
     * Delegates to the transport after the init check. Errors are logged and not thrown.
     */
    public final void setLogSource(String logSource) {
        try {
            checkInitialized();
            NeloLogger.d("[SYMELOR] NeloLog", "[NeloLog] setLogSource logSource : " + logSource, this.debug);
            this.transport.setLogSource(logSource);
        } catch (NeloException e) {
            Log.e("[SYMELOR] NeloLog", "[setLogSourceInternal] : " + e.getMessage());
        } catch (Exception e2) {
            ErrorLogger.log(e2, new StringBuilder("[setLogSourceInternal] : "), "[SYMELOR] NeloLog");
        }
    }

    public final void setLogType(String logType) {
        try {
            checkInitialized();
            NeloLogger.d("[SYMELOR] NeloLog", "[NeloLog] setLogType logType : " + logType, this.debug);
            Transport transport = this.transport;
            // A null or empty type throws, the catch below logs it, and the previous log type is
            // kept.
            if (logType == null || logType.length() == 0) {
                throw new NeloException("Log Type  is invalid");
            }
            transport.config.logType = logType;
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("[setLogTypeInternal] : "), "[SYMELOR] NeloLog");
        }
    }
}
