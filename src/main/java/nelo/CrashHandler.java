/*
 * Installs itself as the process-wide uncaught-exception handler, keeps the previous one, and
 * handles each crash by the CrashCallback mode fixed at construction. NONE and unknown modes log,
 * then pass the crash to the previous handler. SLIENT runs SilentReportTask, waits a bounded time,
 * then chains the same way. SilentReportTask flushes pending Nelo events for session-based
 * instances and sends a crash report through the default instance. DIALOG runs CrashDialogTask
 * instead, which starts CrashDialogActivity with the crash details and a session ID, finishes the
 * activity in activityRef and kills the process.
 */
package nelo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.navercorp.symelor.android.errorreport.BrokenInfo;

import logging.NeloLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import static util.StringUtils.orDefault;

/**
 * Reports uncaught exceptions according to the crash report mode.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "[SYMELOR] CrashHandler";

    /**
     * Activity that is finished after the crash dialog is started.
     */
    public WeakReference<Activity> activityRef = new WeakReference<Activity>(null);

    /**
     * Passed as the last argument of each NeloLogger.d call; the Log.e calls in the unknown-mode
     * and failure paths take no such flag.
     */
    public final boolean debugEnabled;

    /**
     * Used to register lifecycle callbacks and, in CrashDialogTask, as the context that starts
     * CrashDialogActivity.
     */
    public final Application application;

    /**
     * Compared by identity against NONE, SLIENT and DIALOG; any other value, null included, takes
     * the unknown-mode branch.
     */
    public final CrashCallback reportMode;

    /**
     * The handler that was installed before this one. It may be null, so each call to it is
     * guarded, and DIALOG mode never calls it.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Construction has process-wide effects: lifecycle callbacks are registered and the default
     * handler is replaced. A second CrashHandler therefore captures the first as its
     * defaultHandler and chains to it.
     */
    public CrashHandler(final Application application,
                 final CrashCallback reportMode,
                 final boolean debugEnabled) {
        this.application = application;
        this.debugEnabled = debugEnabled;
        this.reportMode = reportMode;

        NeloLogger.d(TAG, "[CrashHandler] crashReportMode : " + this.reportMode, debugEnabled);
        // Application.registerActivityLifecycleCallbacks exists only from API 14, so older devices
        // skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            NeloLogger.d(TAG, "Compatibility.getAPILevel() ?= 14", debugEnabled);
            // The CrashActivityCallback gets this handler and is stored in the wrapper's callback
            // field before the wrapper is registered.
            CrashActivityCallback activityCallback = new CrashActivityCallback(CrashHandler.this);
            LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();
            lifecycleCallbacks.callback = activityCallback;
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } else {
            NeloLogger.d(TAG, "CrashReportDialog.getAPILevel() < 14", debugEnabled);
        }
        // Read before the set call below; reversed, the saved handler would be this object and
        // every chained call would recurse into itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.this);
    }

    /**
     * Every branch except DIALOG ends by calling the previous handler when one exists. DIALOG
     * returns right after starting CrashDialogTask, which ends the process itself.
     */
    @Override
    public final void uncaughtException(final Thread thread,
                                  final Throwable thrown) {
        // The outer catch covers Exception thrown while logging or reporting, so such a failure
        // still reaches the previous handler.
        try {
            if (reportMode == CrashCallback.NONE) {
                NeloLogger.d(TAG, "[uncaughtException] CrashReportMode is None. Don't send any infomation", debugEnabled);
                NeloLogger.d(TAG, "[uncaughtException] error occur : " + thrown.toString() + " / message : " + thrown.getMessage(), debugEnabled);

                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, thrown);
                }
            } else if (reportMode == CrashCallback.SLIENT) {
                NeloLogger.d(TAG, "[uncaughtException] CrashReportMode is SLIENT. Don't ask for user", debugEnabled);
                NeloLogger.d(TAG, "[uncaughtException] error occur : " + thrown.toString() + " / message : " + thrown.getMessage(), debugEnabled);

                // wait at most 2 seconds for the report
                try {
                    // get() blocks the crashing thread until the task finishes or the limit
                    // passes. The four catches only log, so a timeout, cancellation or failure
                    // inside the task still falls through to the previous handler below.
                    new SilentReportTask(CrashHandler.this, thread, thrown).execute().get(2, TimeUnit.SECONDS);
                } catch (CancellationException ex) {
                    NeloLogger.d(TAG, "CancellationException ex: " + ex.toString(), debugEnabled);
                } catch (ExecutionException ex) {
                    NeloLogger.d(TAG, "ExecutionException ex: " + ex.toString(), debugEnabled);
                } catch (InterruptedException ex) {
                    NeloLogger.d(TAG, "InterruptedException ex: " + ex.toString(), debugEnabled);
                } catch (TimeoutException ex) {
                    NeloLogger.d(TAG, "TimeoutException ex: " + ex.toString(), debugEnabled);
                }

                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, thrown);
                }
            } else if (reportMode == CrashCallback.DIALOG) {
                NeloLogger.d(TAG, "[uncaughtException] CrashReportMode is DIALOG.", debugEnabled);

                NeloLogger.d(TAG, "[uncaughtException] error occur : " + thrown.toString() + " / message : " + thrown.getMessage(), debugEnabled);
                // execute(thrown) passes a one-element array, which is what the length check in
                // doInBackground expects.
                new CrashDialogTask().execute(thrown);
            } else {
                // Logged with Log.e, so it does not depend on debugEnabled.
                Log.e(TAG, "[uncaughtException] CrashReportMode is unknown");
                Log.e(TAG, "[uncaughtException] error occur : " + thrown.toString() + " / message : " + thrown.getMessage());
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, thrown);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "[uncaughtException] error occur : " + thrown.toString() + " / message : " + thrown.getMessage());
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, thrown);
            }
        }
    }

    /**
     * SilentReportTask is used only when Crash report mode is SLIENT.
     *
     */
    public static final class SilentReportTask extends AsyncTask<Void, Void, Void> {

        /**
         * Weak so the task does not hold the handler; if it has been cleared, doInBackground does
         * nothing and returns null.
         */
        public final WeakReference<CrashHandler> handlerRef;

        /**
         * When null, the default instance sends a fixed "Symelor Crash Log" report with no
         * throwable.
         */
        public final Throwable error;

        public SilentReportTask(final CrashHandler handler,
                         final Thread thread,
                         final Throwable error) {
            handlerRef = new WeakReference<CrashHandler>(handler);
            this.error = error;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            final CrashHandler handler = handlerRef.get();
            if (handler != null) {
                final Throwable silentError = this.error;
                // Visits every registered instance; null or uninitialized entries only log an
                // error and the loop moves on.
                for (Map.Entry<String, NeloLogInstance> entry : NeloLog.getInstances().entrySet()) {
                    String key = entry.getKey();
                    NeloLogInstance neloLogInstance = entry.getValue();
                    if (neloLogInstance != null && neloLogInstance.isInitialized) {
                        // A null send mode counts as ALL, so only instances explicitly set to
                        // SESSION_BASE flush pending events here.
                        NeloSendMode sendMode = (neloLogInstance.neloSendMode == null ? NeloSendMode.ALL : neloLogInstance.neloSendMode);
                        if (sendMode == NeloSendMode.SESSION_BASE) {
                            // The flush holds the instance's monitor, so it does not interleave
                            // with other code synchronized on the same instance.
                            synchronized (neloLogInstance) {
                                try {
                                    // send pending events
                                    neloLogInstance.checkInitialized();
                                    // Drains the static NeloLog.registry, which every instance
                                    // reads, one event at a time until size() reports zero.
                                    while (NeloLog.registry.size() > 0) {
                                        NeloEvent nelo2Event = NeloLog.registry.take();
                                        // Writers are looked up by each event's defaultSource. An
                                        // event with no writer has already been taken, so it
                                        // leaves the registry unsent.
                                        Transport logWriter = NeloLog.getLogWriter(nelo2Event.defaultSource);
                                        if (logWriter != null) {
                                            NeloSendMode inNeloSendMode = logWriter.neloSendMode;
                                            // The writer is switched to ALL just for this send,
                                            // and its previous mode is put back right after.
                                            logWriter.setNeloSendMode(NeloSendMode.ALL);
                                            logWriter.sendNeloEvent(nelo2Event, true);
                                            logWriter.setNeloSendMode(inNeloSendMode);
                                        }
                                    }

                                    // send events stored in the send queue
                                    LogFileStore sendQueue = neloLogInstance.logFileStore;
                                    // The list is iterated right after checkExistingLog(), and each entry is
                                    // sent the same way as the registry events.
                                    ArrayList<NeloEvent> storedEvents = new ArrayList<NeloEvent>();
                                    sendQueue.checkExistingLog(storedEvents, false);
                                    // Stored events go through the same switch-to-ALL-and-restore
                                    // path; an empty list sends nothing.
                                    for (NeloEvent nelo2Event : storedEvents) {
                                        Transport logWriter = NeloLog.getLogWriter(nelo2Event.defaultSource);
                                        if (logWriter != null) {
                                            NeloSendMode inNeloSendMode = logWriter.neloSendMode;
                                            logWriter.setNeloSendMode(NeloSendMode.ALL);
                                            logWriter.sendNeloEvent(nelo2Event, true);
                                            logWriter.setNeloSendMode(inNeloSendMode);
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure in either flush stage ends the flush for this
                                    // instance only; the crash send below still runs.
                                    Log.e("[SYMELOR] NeloLog", "[flushInternal] : " + e.getMessage());
                                }
                            }
                        }

                        // Only the instance whose key matches NeloLog.defaultKey, ignoring case,
                        // sends the crash; other instances are only flushed.
                        if (key.equalsIgnoreCase(NeloLog.defaultKey)) {
                            NeloSendMode outNeloSendMode = NeloSendMode.ALL;
                            // The comment starts as the throwable's message and, when there is a
                            // cause, becomes orDefault(cause.toString(), message). For
                            // IllegalStateException("boom") caused by IOException("disk"), it is
                            // built from "java.io.IOException: disk", and
                            // "java.lang.IllegalStateException: boom" is passed as the second
                            // text.
                            if (silentError != null) {
                                // Both branches set the default transport to ALL before sending
                                // and, unlike the flush loops, do not restore the earlier mode.
                                neloLogInstance.transport.setNeloSendMode(outNeloSendMode);
                                Throwable cause = silentError.getCause();
                                String comment = silentError.getMessage();
                                if (cause != null) {
                                    comment = orDefault(cause.toString(), comment);
                                }

                                neloLogInstance.sendCrashInternal(comment, silentError.toString(), silentError, true);
                            } else {
                                neloLogInstance.transport.setNeloSendMode(outNeloSendMode);
                                // Without a throwable, fixed text goes in both text slots, with
                                // null and false for the last two arguments.
                                neloLogInstance.sendCrashInternal("Symelor Crash Log", "Symelor Crash Log", null, false);
                            }
                        }
                    } else {
                        Log.e(TAG, "[Symelor] Nelo need initialized.");
                    }
                }
            }
            // The result is unused; uncaughtException only waits for completion.
            return null;
        }

    }

    /**
     * An inner class, so it can reach the enclosing handler's application and activityRef. It
     * finishes the activity and kills the process in every path, even when the argument check
     * fails or the dialog cannot be started.
     */
    public final class CrashDialogTask extends AsyncTask<Throwable, Void, Void> {
        @Override
        public final Void doInBackground(Throwable... errors) {
            final CrashHandler handler = CrashHandler.this;
            // uncaughtException always passes exactly one throwable; a failing check skips the
            // dialog but not the finish and kill below.
            if ((errors == null) || (errors.length != 1)) {
                Log.e(TAG, "[CrashReportDialogAsyncTask] doInBackground : errors is null or length is not 1");
            } else {
                Throwable mThrown = errors[0];
                Context mContext = handler.application;
                // A null application skips the dialog but still reaches the kill.
                if (mContext != null) {
                    Intent intent = new Intent(mContext, CrashDialogActivity.class);
                    try {
                        Throwable throwable = mThrown;
                        // These NeloLog settings are packed into one BrokenInfo extra under
                        // "BROKEN_INFO", read here for the "NELO_Default" key.
                        int resDialogIcon = NeloLog.getConfig().getDialogIcon();
                        int resDialogTitle = NeloLog.getConfig().getDialogTitle();
                        int resDialogText = NeloLog.getConfig().getDialogText();
                        // A null crashCallback on NeloLog.instance is recorded as SLIENT, not as
                        // this handler's own reportMode.
                        CrashCallback crashReportMode = (NeloLog.instance.crashCallback == null ? CrashCallback.SLIENT : NeloLog.instance.crashCallback);
                        NeloSendMode neloSendMode = NeloLog.getNeloSendMode();
                        boolean neloEnable = NeloLog.isNeloEnable();
                        boolean neloDebug = NeloLog.isDebug();
                        int maxFileSize = NeloLog.getMaxFileSize("NELO_Default");
                        SendInitLogMode sendInitLog = NeloLog.getSendInitLog();

                        BrokenInfo brokenInfo = new BrokenInfo();
                        brokenInfo.throwable = throwable;
                        brokenInfo.resDialogIcon = resDialogIcon;
                        brokenInfo.resDialogTitle = resDialogTitle;
                        brokenInfo.resDialogText = resDialogText;
                        brokenInfo.crashReportMode = crashReportMode;
                        brokenInfo.neloSendMode = neloSendMode;
                        brokenInfo.neloEnable = neloEnable;
                        brokenInfo.neloDebug = neloDebug;
                        brokenInfo.maxFileSize = maxFileSize;
                        brokenInfo.sendInitLog = sendInitLog;
                        intent.putExtra("BROKEN_INFO", brokenInfo);
                        String str;
                        // The session ID is empty when the default instance is not initialized.
                        // Otherwise it is the instance's sessionId; when that is null, a new
                        // random UUID is upper-cased (abcd-… becomes ABCD-…) and saved back so
                        // later reports reuse it.
                        if (!NeloLog.isInitialized("NELO_Default")) {
                            str = "";
                        } else {
                            NeloLogInstance neloLogInstance = NeloLog.getInstance("NELO_Default");
                            str = neloLogInstance.sessionId;
                            if (str == null) {
                                UUID randomUUID = UUID.randomUUID();
                                if (randomUUID != null) {
                                    str = orDefault(randomUUID.toString(), "-");
                                } else {
                                    str = "-";
                                }

                                str = str.toUpperCase();
                                neloLogInstance.sessionId = str;
                            }
                        }
                        intent.putExtra("SessionID", str);
                        // Required because the context is the Application, not an Activity, so the
                        // dialog must start in a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        // A failure while building or starting the dialog is only logged, and
                        // execution goes on to the finish and kill steps.
                        Log.e(TAG, "[notifyDialog] notifyDialog : " + e.toString() + " / message : " + e.getMessage());
                    }
                }
            }

            // Finish the current activity, if any.
            final Activity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
                // The reference lives on the outer handler, so clear() drops it there once the
                // activity is finished.
                activityRef.clear();
            }

            // Kill the process.
            Process.killProcess(Process.myPid());

            // Reached only if killProcess has not yet ended the process; 10 is the exit status.
            System.exit(10);
            return null;
        }
    }

}
