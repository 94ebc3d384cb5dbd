/*
 * Builds log and crash events for the report server and sends them synchronously over a connector
 * drawn from a lazily created factory. The constructor fills a NeloHandle with the project and
 * session data, starts a background worker over a timed host cache, and creates the connector
 * factory. buildThriftEvent copies that handle and the device fields into a NeloEvent; the two
 * report methods add device info and logcat dumps and return the event without sending it.
 * sendNeloEvent, guarded by a reentrant lock, fills the host, then either sends the event, saves
 * it to the log file store, or drops it, depending on the send mode and network state.
 */
package nelo;

import app.util.ToStringHelper;
import app.measurement.service.ConnectWorker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.navercorp.symelor.android.errorreport.BrokenInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.ReentrantLock;

import errors.NeloException;
import utils.NetworkUtils;
import util.StringUtils;
import utils.TimedCache;
import logging.NeloLogger;

public final class Transport {

    private static final String TAG = "[SYMELOR] Transport";
	/**
	 * Shared settings read by every event builder; the constructor fills it, and setters such as
	 * setLogSource and putCustomMessage change it afterwards.
	 */
	public final NeloHandle config;
	/**
	 * Null until initConnectorFactory succeeds; sendNeloEvent retries creation when it is still
	 * null.
	 */
	public Nelo2ConnectorFactory connectorFactory;
	/**
	 * Holds the host value that sendNeloEvent stores into each event, so it is not looked up on
	 * every send.
	 */
	public final TimedCache <String, String> cache;
	/**
	 * Serializes sendNeloEvent; it is reentrant because the retry path calls sendNeloEvent again
	 * while the lock is still held.
	 */
	public final ReentrantLock lock;
	public final int timeout = 10000;                                 //  mill second
	/**
	 * Only checked for null in validateConfig and handed to the factory as its connector source.
	 */
	public final ThriftConnectorFactory port;
	public final String charsetName = "UTF-8";
	public boolean debug = false;
	public boolean enableLogcatMain = false;
	public boolean enableLogcatRadio = false;
	public boolean enableLogcatEvents = false;
	/**
	 * This flag and the carrier, country code and locale strings below are copied unchanged into
	 * the system messages of every built event.
	 */
	public boolean isRooted = false;
	/**
	 * sendNeloEvent reads this field rather than config.sendMode, so change it through
	 * setNeloSendMode to keep both in step.
	 */
	public NeloSendMode neloSendMode = NeloSendMode.ALL;
	public String carrier = "Unknown";
	public String countryCode = "Unknown";
	public String locale = "Unknown";
	/**
	 * Picks the NeloLog instance whose file store receives events that cannot be sent now; it also
	 * becomes the default source of throwable reports.
	 */
	public String instanceName = "NELO_Default";


	public Transport(final Context context, final String projectVersion, final ThriftConnectorFactory port, final String neloInstallID,
			  final String sessionId, final boolean debug) {
		lock = new ReentrantLock();
		connectorFactory = null;
	
		this.debug = debug;
        NeloLogger.d(TAG,"[Transport] start create", debug);
		config = new NeloHandle();
		config.projectName = "YOUR_PROJECT_ID";
		config.projectVersion = projectVersion;
		config.reportServer = System.getProperty("nelo.server.report", "localhost");
		config.userId = "";
		config.sessionId = sessionId;
		config.neloInstallId = neloInstallID;
		config.context = context;
		config.sendMode = NeloSendMode.ALL;

		cache = new TimedCache<String, String>();
		// The cache refresh interval is 10000 ms, the same length as the timeout field.
		cache.refreshInterval = 10000L;
		cache.entries = new HashMap<>();

		// A daemon thread does not keep the process alive, so the cache worker stops when the
		// app's other threads end.
		Thread cacheThread = new Thread(new ConnectWorker(cache));
		cacheThread.setDaemon(true);
		cacheThread.start();

		this.port = port;

		// Creating the factory here lets the first send skip lazy creation; if it stays null,
		// sendNeloEvent tries again.
		initConnectorFactory(config.reportServer, port, debug);
        NeloLogger.d(TAG,"[Transport] initConnectorFactory finish", debug);

		return;
	}

	@Override
	public final void finalize() throws Throwable {
		super.finalize();
		return;
	}

	// Sync Send to Report Server
	public final void sendNeloEvent(final NeloEvent event, final boolean retry) {

		// Taken before the try block so that the finally block always has a held lock to release.
		lock.lock();
		// Copied once so that all log calls in this send use the same flag, even if the field
		// changes meanwhile.
		final boolean debug = this.debug;

		Connection connector = null;
		try {
			if(connectorFactory == null) {
                Log.w(TAG,"[Transport] sendNeloEvent : connectorFactory is null");
				initConnectorFactory(config.reportServer, port, debug);
			} 
			if(connectorFactory == null) {
                Log.e(TAG,"[Transport] sendNeloEvent : connectorFactory create failed");
				throw new NeloException("connectorFactory is null");
			}

			// A missing project name or version throws NeloException; with retry true the event is
			// tried once more and fails the same way, then an error is logged.
			if (event.projectName == null || event.projectName.length() == 0 || event.projectVersion == null || event.projectVersion.length() == 0) {
                Log.e(TAG,"[Transport] sendNeloEvent : required field is missing > projectName : " + event.projectName + " / projectVersion : " + event.projectVersion);
				throw new NeloException("Project Information is null");
			}
            NeloLogger.d(TAG,"[Transport] check network and nelo send mode : " + neloSendMode, debug);

			// A null value means the cache holds no host yet, so the host is read from
			// NetworkUtils and stored for later sends.
			String network = cache.getValue();
			if (network == null) {
				network = NetworkUtils.getHost(config.context);
				cache.setValue(network);
			}
			event.host = network;

			// When sending is not allowed now, ONLY_WIFI_WITHOUT_FILE_SAVE drops the event; every
			// other mode saves it to the instance's file store for a later send.
			if (!NetworkUtils.isSendable(config.context, neloSendMode)) {
				if (neloSendMode == NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE) {
					return;
				}

                NeloLogger.d(TAG,"[Transport] getNeloSendMode() != NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE ", debug);
				LogFileStore fileStore = NeloLog.getInstance(instanceName).logFileStore;
				// The size limit is set again before each save, so a changed maximum size for the
				// instance takes effect on the next stored event.
				fileStore.setMaxFileSize(NeloLog.getMaxFileSize(instanceName));
				fileStore.saveEvent(event);
				return;
			}

			// A null connector sends nothing and raises no error, so the event is silently lost.
			connector = connectorFactory.getConnector();
			if (connector != null) {
				((ThriftConnector) connector).sendMessage(event, retry);
                NeloLogger.d(TAG,"[Transport] sending log data "  + " [server : " + config.reportServer + " / port : 10006] : " + " \n" + event, debug);
			}
		} catch (NeloException e) {
			// One retry at most: the recursive call passes false, so a second NeloException is
			// only logged. Example: a first send fails, sendNeloEvent(event, false) runs under the
			// held lock, and if that also fails it logs and returns.
			if (retry) {
                NeloLogger.d(TAG,"[SYMELOR] sendNeloEvent Retry" + " (" + System.currentTimeMillis() + ") : Error Occur Retry to Send log..   \n" + e.getMessage(), debug);
				sendNeloEvent(event, false);
			} else {
                Log.e(TAG,"[SYMELOR] sendNeloEvent" + " (" + System.currentTimeMillis() + ") : " + "Retry Error..   \n" + e.getMessage());
			}
		} catch (Exception e) {
            Log.e(TAG,"[SYMELOR]" + " (" + System.currentTimeMillis() + ") : " + "error occurred.." + e.toString() + " / message : " + e.getMessage());
		} finally {
			// The connector is closed after each send, so each send gets a fresh connector from
			// the factory.
			if (connector != null) {
				((ThriftConnector) connector).close();
			}
			// With a retry, the inner call releases its own hold first, and this one releases the
			// outer hold.
			lock.unlock();
		}
		return;
	}
	
	

	/**
	 * Builds a FATAL crash event from brokenInfo's throwable and returns it without sending;
	 * logType goes into the errorCode message and errorMessage becomes the body.
	 */
	public final NeloEvent sendCrashReport(final String logType, final String errorMessage, final String sessionId, final BrokenInfo brokenInfo)
			throws NeloException, IOException, ClassNotFoundException {

		// Fails before any work if the server address, port or project name is missing.
		validateConfig();

		final boolean debug = this.debug;
        NeloLogger.d(TAG,"[Transport] sendCrashReport start", debug);

		// The message text is passed through StringUtils.orDefault with "Nelo Crash Log" as the
		// default, and the result becomes the event body.
		final String tmpLogType = StringUtils.orDefault(errorMessage, "Nelo Crash Log");

		final NeloEvent thriftNeloEvent = buildThriftEvent(tmpLogType, "FATAL", logType, System.currentTimeMillis(), brokenInfo.throwable);

		final byte[] deviceInfo = DeviceInfoCollector.buildDeviceInfo(config, brokenInfo.throwable);

		// The device info bytes are decoded as UTF-8 into the DmpData system message.
		thriftNeloEvent.putSystemMessage("DmpData", new String(deviceInfo, "UTF-8"));

		// Replaces the log source that buildThriftEvent set from the config, so crash events
		// always carry "CrashDump".
		thriftNeloEvent.logSource = "CrashDump";

		// A non-null session id here replaces the SessionID that buildThriftEvent copied from the
		// config.
		if (sessionId != null) {
			thriftNeloEvent.putSystemMessage("SessionID", StringUtils.orDefault(sessionId, "-"));
		}

        NeloLogger.d(TAG,"[Transport] sendCrashReport after set ThriftNeloEvent", debug);

		// Each enabled buffer adds a blocking logcat dump, so a report with all three flags set
		// waits for three separate logcat runs.
		if (enableLogcatMain) {
			thriftNeloEvent.putSystemMessage("LogcatMain", getLogcatInfo("main"));
		}

		if (enableLogcatRadio) {
			thriftNeloEvent.putSystemMessage("LogcatRadio", getLogcatInfo("radio"));
		}

		if (enableLogcatEvents) {
			thriftNeloEvent.putSystemMessage("LogcatEvents", getLogcatInfo("events"));
		}

        NeloLogger.d(TAG,"[Transport] sendCrashReport after set Logcat", debug);

		return thriftNeloEvent;
	}

	/**
	 * The parameter first names the logcat buffer and is then reused to hold the task's output;
	 * "-" comes back when the wait is interrupted or the task fails.
	 */
	public final String getLogcatInfo(String result) {
		try {
			LogcatTask logcatTask = new LogcatTask();
			// get() blocks the caller until the background task finishes, so the dump is ready
			// before the event is returned.
			result = logcatTask.execute(result).get();
			return StringUtils.orDefault(result, "-");
		} catch (InterruptedException e) {
            Log.w(TAG,"[getLogcatInfo] InterruptedException occur : " + e);
		} catch (ExecutionException e) {
            Log.w(TAG,"[getLogcatInfo] ExecutionException occur : " + e);
		}
		return "-";
	}

	/**
	 * Same steps as sendCrashReport but for any throwable; excludeLogcat is unboxed, so it must
	 * not be null, and true skips all logcat dumps whatever the enable flags say.
	 */
	public final NeloEvent sendThrowableReport(final String errorCode, final String errorMessage, final Throwable throwable,
			Boolean excludeLogcat) throws NeloException, IOException, ClassNotFoundException {

		validateConfig();

		final boolean debug = this.debug;
        NeloLogger.d(TAG,"[Transport] sendCrashReport start", debug);

		final String tmpLogType = StringUtils.orDefault(errorMessage, "Nelo Crash Log");

		final NeloEvent thriftNeloEvent = buildThriftEvent(tmpLogType, "FATAL", errorCode, System.currentTimeMillis(), throwable);
		// Tags the event with this transport's instance name.
		thriftNeloEvent.defaultSource = instanceName;

		final byte[] deviceInfo = DeviceInfoCollector.buildDeviceInfo(config, throwable);

		thriftNeloEvent.putSystemMessage("DmpData", new String(deviceInfo, "UTF-8"));

		thriftNeloEvent.logSource = "CrashDump";

		NeloLogger.d(TAG,"[Transport] sendCrashReport after set ThriftNeloEvent", debug);

		if (enableLogcatMain && !excludeLogcat) {
			thriftNeloEvent.putSystemMessage("LogcatMain", getLogcatInfo("main"));
		}

		if (enableLogcatRadio && !excludeLogcat) {
			thriftNeloEvent.putSystemMessage("LogcatRadio", getLogcatInfo("radio"));
		}

		if (enableLogcatEvents && !excludeLogcat) {
			thriftNeloEvent.putSystemMessage("LogcatEvents", getLogcatInfo("events"));
		}

		NeloLogger.d(TAG,"[Transport] sendCrashReport after set Logcat", debug);

		return thriftNeloEvent;
	}

	/**
	 * Precondition: the handle and its context exist, otherwise NeloException is thrown before any
	 * event is created.
	 */
	public final NeloEvent buildThriftEvent(final String logType, final String logLevel, final String errorCode, final long sendTime,
									   final Throwable throwable) throws NeloException {

		if (config == null || config.context == null) {
			// no handle.
            Log.e(TAG,"[Transport] getThriftNeloEvent : Nelo Handle / Context is null");
			throw new NeloException(" Nelo Handle / Context is null");
		}

		final NeloEvent thriftNeloEvent = new NeloEvent();
		thriftNeloEvent.projectName = config.projectName;
		thriftNeloEvent.projectVersion = config.projectVersion;
		// Empty or null config values fall back to fixed defaults for the log type and log source.
		thriftNeloEvent.logType = TextUtils.isEmpty(config.logType) ? "symelor-log" : config.logType;
		thriftNeloEvent.logSource = TextUtils.isEmpty(config.logSource) ? "symelor-android" : config.logSource;
		thriftNeloEvent.body = logType;
		thriftNeloEvent.sendTime = sendTime;

		thriftNeloEvent.putSystemMessage("logLevel", logLevel);
		thriftNeloEvent.putSystemMessage("errorCode", errorCode);

		thriftNeloEvent.putSystemMessage("UserId", config.userId);

		// Placeholder; it is replaced below by the top stack frame when a throwable with a stack
		// trace is given.
		thriftNeloEvent.putSystemMessage("Location", null);

		thriftNeloEvent.putSystemMessage("SessionID", config.sessionId);

		thriftNeloEvent.putSystemMessage("NeloInstallID", config.neloInstallId);

		thriftNeloEvent.putSystemMessage("Platform", "Android " + Build.VERSION.RELEASE);

		thriftNeloEvent.putSystemMessage("DeviceModel", Build.MODEL);

		thriftNeloEvent.putSystemMessage("NeloSDK", "0.12.0");

		// current network type of the device
		String networkType = "No Connection";
		Context context = config.context;
		if (context == null) {
			Log.w("[SYMELOR] NetworkUtils", "getCurrentNetwork  context is null : No Connection");
		} else {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager == null) {
				Log.w("[SYMELOR] NetworkUtils", "getCurrentNetwork  connectivityManager is null : No Connection");
			} else {
				NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
				if (activeNetworkInfo == null) {
					Log.w("[SYMELOR] NetworkUtils", "getCurrentNetwork  networlList is null : No Connection");
				} else {
					switch (activeNetworkInfo.getType()) {
						case ConnectivityManager.TYPE_MOBILE:
						case ConnectivityManager.TYPE_MOBILE_MMS:
						case ConnectivityManager.TYPE_MOBILE_SUPL:
						case ConnectivityManager.TYPE_MOBILE_DUN:
						case ConnectivityManager.TYPE_MOBILE_HIPRI:
							networkType = "Cellular";
							break;
						case ConnectivityManager.TYPE_WIFI:
							networkType = "Wi-Fi";
							break;
						case ConnectivityManager.TYPE_WIMAX:
							networkType = "WIMAX";
							break;
						case ConnectivityManager.TYPE_BLUETOOTH:
							networkType = "Bluetooth";
							break;
						case ConnectivityManager.TYPE_ETHERNET:
							networkType = "Ethernet";
							break;
						default:
							break;
					}
				}
			}
		}
		thriftNeloEvent.putSystemMessage("NetworkType", networkType);

		thriftNeloEvent.putSystemMessage("Rooted", (isRooted) ? "Rooted" : "Not Rooted");

		thriftNeloEvent.putSystemMessage("Carrier", carrier);

		thriftNeloEvent.putSystemMessage("CountryCode", countryCode);

        thriftNeloEvent.putSystemMessage("Locale", locale);
		
		if (throwable != null) {			
			final StringWriter sw = new StringWriter();
			// The full stack trace, causes included, is captured as text through a StringWriter.
			throwable.printStackTrace(new PrintWriter(sw));
			String strExceptionWriter = sw.toString();
			
			
			thriftNeloEvent.putSystemMessage("Exception", strExceptionWriter);

			// The cause's description is preferred; without a cause, the throwable's own message
			// is used, which may be null.
			thriftNeloEvent.putSystemMessage("Cause", (throwable.getCause() != null) ? throwable.getCause().toString() : throwable.getMessage());

			if (throwable.getStackTrace() != null && throwable.getStackTrace().length > 0) {
				thriftNeloEvent.putSystemMessage("Location", throwable.getStackTrace()[0].toString());
			}
		}
		
		// Custom messages are copied into fields: empty keys are skipped, and empty or null values
		// become "-". Example: {"a":"", "":"x"} yields fields {"a":"-"}.
		HashMap<String, String> map = config.customMessages;
		if (map != null) {
			for (String key : map.keySet()) {
				String value = config.customMessages.get(key);
				// The fields map is created on the first entry, even if that entry is then
				// skipped, so an empty map can result.
				if (thriftNeloEvent.fields == null) {
					thriftNeloEvent.fields = new HashMap<>();
				}
				if (TextUtils.isEmpty(key)) {
					Log.d("NeloEvent", "[putCustomMessage] key or value have no vale : key > " + key + " / value : " + value);
					continue;
				}
				if (TextUtils.isEmpty(value)) {
					thriftNeloEvent.fields.put(key, "-");
					continue;
				}
				thriftNeloEvent.fields.put(key, value);
			}
		}

		return thriftNeloEvent;
	}
	/**
	 * Runs logcat in the background and returns its whole output as text; exactly one buffer name
	 * must be passed.
	 */
	public final class LogcatTask extends AsyncTask<String, Integer, String> {
		@Override
		public final String doInBackground(String... option) {
			String logList = "-";
			String logType = null;

			try {
				if(option != null && option.length == 1) {

					logType = option[0];

					StringBuffer logBuilder = new StringBuffer();

					// -d dumps the buffer and exits, -v threadtime adds date, time and thread ids,
					// and *:D keeps all tags at debug level or above.
					Process process = Runtime.getRuntime().exec("logcat -b " + logType + " -d -v threadtime *:D");

					BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
					try {
					String readLine = bufferedReader.readLine();
					while(readLine != null) {
						logBuilder.append(readLine);						
						logBuilder.append("\n");
						readLine = bufferedReader.readLine();
						}
					} finally {
						process.destroy();
						bufferedReader.close();
					}

					// Empty output keeps "-" as the result, so callers never receive an empty
					// string from this path.
					if(logBuilder.length() > 0) {
						logList = logBuilder.toString();
					}
					else {
                        Log.w(TAG,"[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : [" + logType + "] read size :  " + logBuilder.length());
					}
				}
				else {
                    Log.e(TAG,"[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : parameter length is not 1 ");
					// A wrong argument count returns null, which getLogcatInfo then passes through
					// StringUtils.orDefault with "-" as the default.
					logList = null;
				}
			}
			catch (IOException e) {
                Log.e(TAG,"[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : get logcat info failed IOException> " + e.toString() + " / " + e.getMessage());
			}
			catch (Exception e) {
                Log.e(TAG,"[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : get logcat info failed IOException> " + e.toString() + " / " + e.getMessage());
			}
			return logList;
		}

		@Override
		public final void onPostExecute(final String result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * Rejects null or empty sources; the new value is used by buildThriftEvent but is replaced by
	 * "CrashDump" in both report methods.
	 */
	public final void setLogSource(String source) throws NeloException {
		if (source == null || source.length() == 0) {
			throw new NeloException("Log Source  is invalid");
		} 

		config.logSource = source;

		return;
	}

	public final void setNeloSendMode(NeloSendMode mode) {
		config.sendMode = mode;
		this.neloSendMode = mode;
	}


	/**
	 * The final charset entry and closing text are added through ToStringHelper.finish.
	 */
	public final String describe() {
		StringBuilder builder = new StringBuilder();
		builder.append("Transport{");
        builder.append("handle=").append(config);
        builder.append("\n, port=10006");
        builder.append("\n, timeout=").append(timeout);
        builder.append("\n, debug=").append(debug);
        builder.append("\n, enableLogcatMain=").append(enableLogcatMain);
        builder.append("\n, enableLogcatRadio=").append(enableLogcatRadio);
        builder.append("\n, enableLogcatEvents=").append(enableLogcatEvents);
        builder.append("\n, isRooted=").append(isRooted);
        builder.append("\n, neloSendMode=").append(neloSendMode);
        builder.append("\n, carrier='").append(carrier).append('\'');
        builder.append("\n, countryCode='").append(countryCode).append('\'');
        builder.append("\n, locale='").append(locale).append('\'');
        builder.append("\n, instancename='").append(instanceName).append('\'');
		builder.append("\n, charsetName='");
		return ToStringHelper.finish(builder, charsetName, "'\n}");
	}

	
	public final void initConnectorFactory(String host, ThriftConnectorFactory port, boolean debug) {
		// Guarded by the object monitor rather than the ReentrantLock, so the factory is created
		// only once even when the constructor and sendNeloEvent race.
		synchronized (this) {
			if (connectorFactory == null) {
				// A null or empty host falls back to the loopback address 127.0.0.1.
				if (host == null || host.length() <= 0) {
					host = "127.0.0.1";
				}

				// Throws if the charset name is not supported, so a bad name stops creation before
				// the factory is stored.
				Charset.forName(charsetName);
				// Thrift
				Nelo2ConnectorFactory factory = new Nelo2ConnectorFactory();
				factory.connector = null;
				factory.name = host;
				factory.connectorSource = port;
				factory.port = timeout;
				// The factory is published before its debug flag is set, both still inside the
				// synchronized block.
				connectorFactory = factory;
				factory.debug = debug;
                NeloLogger.d(TAG,"[Transport] initConnectorFactory : created", debug);
			} else {
                NeloLogger.d(TAG, "[Transport] initConnectorFactory : connectorFactory is not null", debug);
			}
		}
	}

	/**
	 * Checks run in order, and the first failure throws; the project name only fails if it was
	 * later set to empty, since the constructor fills it.
	 */
	public final void validateConfig() throws NeloException {
		if (TextUtils.isEmpty(config.reportServer)) {
			throw new NeloException("Report Server address is invalid");
		}

		if (port == null) {
			throw new NeloException("Report Server port is invalid");
		}

		if (TextUtils.isEmpty(config.projectName)) {
			throw new NeloException("Application id is invalid");
		}
	}

	/**
	 * Null values are allowed and later sent as "-"; an existing key is overwritten.
	 */
	public final void putCustomMessage(final String key, final String value) throws NeloException {
		if (TextUtils.isEmpty(key)) {
			throw new NeloException("CustomMessage Key is invalid");
		}

		// The map is created on first use, so buildThriftEvent finds null until a message is
		// added.
		if (config.customMessages == null) {
			config.customMessages = new HashMap<String, String>();
		}
		config.customMessages.put(key, value);
	}
}
