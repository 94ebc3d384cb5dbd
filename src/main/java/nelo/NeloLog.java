/*
 * Keeps a process-wide registry of named log instances, keyed by strings such as "NELO_Default",
 * and starts the shared event queue and daemon send thread when the class loads. The static
 * getters for the default log first read the live NeloLogInstance, then fall back to per-name maps
 * held by the singleton, then to fixed defaults. setDebug and setNeloSendMode write to the
 * instance when one exists and to those maps in every case, so the getters can read a value set
 * while no instance exists. Crash handling goes through one static CrashHandler, and the
 * configuration is built lazily from an annotation on the Application class.
 */
package nelo;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import annotation.NeloAnnotation;
import errors.ErrorLogger;
import settings.ComposeErrors;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class NeloLog {

    public static final NeloLog instance = new NeloLog();
    public static LogQueue registry;
    public static LogSendThread sendManager;
    public static CrashHandler crashHandler = null;

    public static ComposeErrors config = null;

    public static Application application = null;
    public static Context context = null;

    public static final String defaultKey = "NELO_Default";

    /**
     * One queue and one daemon send thread serve every instance; events are put on the queue and
     * the thread sends them through the transport of their instance.
     */
    static {
        registry = new LogQueue();
        registry.logs = new java.util.LinkedList<NeloEvent>();
        sendManager = new LogSendThread();
        sendManager.q = registry;
        // A daemon thread does not keep the JVM alive, so the send thread never blocks process
        // exit.
        sendManager.setDaemon(true);
        sendManager.start();
    }
    /**
     * Stays null until getInstances first runs; every lookup in this class goes through that
     * method, so callers never see null.
     */
    public static HashMap<String, NeloLogInstance> instances = null;

    public final ReentrantLock lock;
    /**
     * enableFlags, debugFlags, sendInitLogs, sendModes and maxFileSizes are keyed by log name and
     * read only when no NeloLogInstance exists for that name.
     */
    public final HashMap<String, Boolean> enableFlags = new HashMap<String, Boolean>();
    public final HashMap<String, Boolean> debugFlags = new HashMap<String, Boolean>();
    public final HashMap<String, Boolean> logFlags = new HashMap<String, Boolean>();
    public final HashMap<String, Boolean> sendFlags = new HashMap<String, Boolean>();
    public final HashMap<String, Boolean> sendInitFlags = new HashMap<String, Boolean>();
    public final HashMap<String, SendInitLogMode> sendInitLogs = new HashMap<String, SendInitLogMode>();
    public final HashMap<String, LogLevel> optionMap = new HashMap<String, LogLevel>();
    public final HashMap<String, NeloSendMode> sendModes = new HashMap<String, NeloSendMode>();
    public CrashCallback crashCallback = null;
    public final HashMap<String, Integer> maxFileSizes = new HashMap<String, Integer>();

    public NeloLog() {
        this.lock = new ReentrantLock();
    }

    /**
     * Returns the value stored under the default key, or the given fallback.
     */
    public static Object getInitValue(Object obj, Map setting) {
        Object value;
        try {
            // If setting is null the get throws and obj is used; a null value falls back to obj
            // too. Example: {"NELO_Default": true} with obj false gives true, while an empty map
            // gives false.
            value = setting.get(NeloLog.defaultKey);
        } catch (Exception e) {
            Log.e("[SYMELOR] NeloLog", "[checkInitValue] error occur : " + e.getMessage() + " / default : " + obj);
            value = obj;
        }

        if (value != null) {
            obj = value;
        }
        return obj;
    }

    public static boolean isInitialized(String logName) {
        try {
            // Readiness is detected by whether getInstance throws, so each check of an unknown
            // name also writes an error through ErrorLogger.
            getInstance(logName);
            return true;
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("[Symelor] Nelo need initialized. : "), "[SYMELOR] NeloLog");
        }
        return false;
    }

    public static ComposeErrors getConfig() {
        // Built once and cached: if it is first built while application is still null, it keeps
        // the null-annotation configuration even after application is set.
        if (NeloLog.config == null) {
            if (NeloLog.application == null) {
                Log.i("[SYMELOR] NeloLog", "[NeloLog] getConfig : empty nelo2Configuration");
            }

            // getAnnotation returns null when the Application class lacks NeloAnnotation, so
            // ComposeErrors may get null on this path as well.
            if (NeloLog.application != null)
                NeloLog.config = new ComposeErrors(NeloLog.application.getClass().getAnnotation(NeloAnnotation.class));
            else
                NeloLog.config = new ComposeErrors(null);
        }

        return NeloLog.config;
    }

    public static boolean isDebug() {
        String logName = "NELO_Default";
        // Defaults to false. A live instance decides alone, so an instance whose debug is null
        // reports false even if debugFlags holds true.
        boolean result = false;
        try {
            NeloLog inst = NeloLog.instance;
            NeloLogInstance tmp = inst.findInstance(logName);
            if (tmp != null) {
                if (tmp.debug != null) {
                    result = tmp.debug.booleanValue();
                }
            } else if (inst.debugFlags.get(logName) != null) {
                result = inst.debugFlags.get(logName);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("[SYMELOR] getDebug > error occur : "), "[SYMELOR] NeloLog");
        }
        return result;
    }

    public static NeloLogInstance getInstance(String key) {
        NeloLogInstance inst = null;
        try {
            inst = NeloLog.getInstances().get(key);
        } catch (Exception e) {
            Log.e("[SYMELOR] NeloLog", "[SYMELOR > getInstance] Nelo need initialized ", e);
        }

        // Unlike findInstance, a missing name is an error here: the caller gets a RuntimeException
        // instead of null.
        if (inst != null) {
            return inst;
        } else {
            throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
        }
    }

    public static HashMap<String, NeloLogInstance> getInstances() {
        if (NeloLog.instances == null) {
            NeloLog.instances = new HashMap<String, NeloLogInstance>();
        }

        return NeloLog.instances;
    }

    public static NeloLogInstance findInstance(String key) {
        // Returns null for an unknown key without logging, which is why the getters below use it.
        return NeloLog.getInstances().get(key);
    }

    public static String getLogSource() {
        String logName = "NELO_Default";
        String logSource = "symelor-android";

        // Returns "" when the default log is not initialized. When it is initialized but the
        // handle has no source, "symelor-android" is returned instead.
        if (NeloLog.isInitialized(logName)) {
            NeloLogInstance log = NeloLog.getInstance(logName);

            NeloHandle internalConfig = null;
            try {
                // If checkInitialized or the transport lookup throws, the error is logged and the
                // fallback source is still returned.
                log.checkInitialized();
                internalConfig = log.transport.config;
                if (!TextUtils.isEmpty(internalConfig.logSource)) {
                    logSource = internalConfig.logSource;
                }

            } catch (Exception e) {
                ErrorLogger.log(e, new StringBuilder("[getLogSourceInternal] : + "), "[SYMELOR] NeloLog");
            }

            return logSource;
        }
        return "";
    }

    public static int getMaxFileSize(String logName) {
        try {
            return NeloLog.instance.findMaxFileSize(logName);
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("[SYMELOR] getMaxFileSize > error occur : "), "[SYMELOR] NeloLog");
            // Any failure yields 1048576, that is 1024 × 1024, the same value findMaxFileSize uses
            // when nothing is known about the name.
            return 1048576;
        }
    }

    public static boolean isNeloEnable() {
        String logName = "NELO_Default";
        // Defaults to true, unlike isDebug, so logging stays enabled when neither an instance nor
        // a flag exists.
        boolean result = true;
        try {
            NeloLog inst = NeloLog.instance;
            NeloLogInstance internalLog = inst.findInstance(logName);
            if (internalLog != null) {
                if (internalLog.nelo2Enable != null) {
                    result = internalLog.nelo2Enable.booleanValue();
                }
            } else if (inst.enableFlags.get(logName) != null) {
                result = inst.enableFlags.get(logName);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("[SYMELOR] getNeloEnable > error occur : "), "[SYMELOR] NeloLog");
        }
        return result;
    }

    public static NeloSendMode getNeloSendMode() {
        String logName = "NELO_Default";
        NeloSendMode mode = NeloSendMode.ALL;
        try {
            NeloLog inst = NeloLog.instance;
            NeloLogInstance tmp = inst.findInstance(logName);
            if (tmp != null) {
                // A null mode on the instance is read as ALL; the map is consulted only when no
                // instance exists.
                mode = tmp.neloSendMode;
                if (mode == null) {
                    mode = NeloSendMode.ALL;
                }
            } else if (inst.sendModes.get(logName) != null) {
                mode = inst.sendModes.get(logName);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("[SYMELOR] getNeloSendMode > error occur : "), "[SYMELOR] NeloLog");
        }
        return mode;
    }

    public static SendInitLogMode getSendInitLog() {
        String logName = "NELO_Default";
        // NONE is the result for a missing instance, a null instance value, a missing map entry
        // and any thrown error.
        SendInitLogMode result = SendInitLogMode.NONE;
        try {
            NeloLog inst = NeloLog.instance;
            NeloLogInstance tmp = inst.findInstance(logName);
            if (tmp != null) {
                result = tmp.sendInitLog;
                if (result == null) {
                    result = SendInitLogMode.NONE;
                }
            } else if (inst.sendInitLogs.get(logName) != null) {
                result = inst.sendInitLogs.get(logName);
            } else {
                result = SendInitLogMode.NONE;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("[SYMELOR] getSendInitLog > error occur : "), "[SYMELOR] NeloLog");
        }
        return result;

    }

    public static Transport getLogWriter(String key) {
        try {
            // Returns null, not an exception, for an uninitialized name; the transport itself may
            // also be null.
            if (isInitialized(key)) {
                NeloLogInstance tmp = NeloLog.getInstance(key);
                return tmp.transport;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("[Symelor] Nelo need initialized. : "), "[SYMELOR] NeloLog");
        }
        return null;
    }

    public static void putSystemMessage(String key, String value) {
        String defaultLogName = "NELO_Default";
        // Only the default log receives the pair, and nothing happens when it is not initialized;
        // the pair goes to the instance's putCustomMessage, not to a NeloEvent.
        if (NeloLog.isInitialized(defaultLogName)) {
            NeloLog.getInstance(defaultLogName).putCustomMessage(key, value);
        }
    }

    public static void setCrashCallback(CrashCallback callback) {
        // Restore the previously installed handler before a new crash handler is created.
        if (NeloLog.crashHandler != null && NeloLog.crashHandler == Thread.getDefaultUncaughtExceptionHandler()) {
            Thread.UncaughtExceptionHandler defaultHandler = NeloLog.crashHandler.defaultHandler;
            if (defaultHandler != null) {
                Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
                NeloLog.crashHandler = null;
            }
        }

        NeloLog.instance.crashCallback = callback;
        // Uses the static application, which may still be null here.
        NeloLog.startCrashHandler(NeloLog.application, callback);
    }

    public static void setDebug(boolean debug) {
        String logName = "NELO_Default";
        try {
            NeloLog inst = NeloLog.instance;
            NeloLogInstance internalLog = inst.findInstance(logName);
            if (internalLog != null) {
                internalLog.debug = Boolean.valueOf(debug);
            }
            // The flag is stored whether or not an instance exists, so isDebug can answer before
            // initialization.
            inst.debugFlags.put(logName, Boolean.valueOf(debug));

        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("[SYMELOR] setDebug > error occur : "), "[SYMELOR] NeloLog");
        }
    }

    public static void setNeloSendMode(NeloSendMode mode) {
        String logName = "NELO_Default";
        try {
            NeloLog inst = NeloLog.instance;
            NeloLogInstance tmp = inst.findInstance(logName);
            if (tmp != null) {
                tmp.neloSendMode = mode;
                if (tmp.transport != null) {
                    tmp.transport.setNeloSendMode(mode);
                }
            }
            inst.sendModes.put(logName, mode);
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("[SYMELOR] setNeloSendMode > error occur : "), "[SYMELOR] NeloLog");
        }
    }

    public static void startCrashHandler(Application app, CrashCallback callback) {
        // At most one CrashHandler is kept in crashHandler; repeat calls only log a warning.
        if (NeloLog.crashHandler != null) {
            Log.w("[SYMELOR] NeloLog", "[startCrashHandler] crashHandler already inited.");
            return;
        }

        Thread.UncaughtExceptionHandler uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
        // A CrashHandler already installed as the default also stops creation, leaving
        // crashHandler null.
        if (uncaughtHandler instanceof CrashHandler) {
            return;
        }
        NeloLog.crashHandler = new CrashHandler(app, callback, NeloLog.isDebug());
    }

    /**
     * Returns the configured maximum log file size; -1 when the file store has no metadata yet.
     */
    public final int findMaxFileSize(String logName) {
        int maxFileSize = 0;
        // Order of sources: the store's metadata, then the instance's fileQueueMaxSize when there
        // is no store, then maxFileSizes when there is no instance, then 1048576. Example: no
        // instance and no map entry gives 1048576; an instance whose store has no meta gives -1.
        NeloLogInstance inst = this.findInstance(logName);
        if (inst != null) {
            LogFileStore element = inst.logFileStore;
            if (element != null) {
                // meta is read while holding the store's monitor, so the read pairs with any other
                // code that locks the same store.
                synchronized (element) {
                    if (element.meta != null) {
                        maxFileSize = element.meta.maxFileSize;
                    } else {
                        maxFileSize = -1;
                    }
                }
            } else {
                maxFileSize = inst.fileQueueMaxSize;
            }
        } else if (this.maxFileSizes.get(logName) != null) {
            maxFileSize = this.maxFileSizes.get(logName);
        } else {
            maxFileSize = 1048576;
        }

        return maxFileSize;
    }

}
