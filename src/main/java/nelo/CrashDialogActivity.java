/*
 * Shows a crash dialog and, when the user presses OK, reports the crash through the "NELO_Default"
 * NeloLog instance. onCreate stores the SessionID and BROKEN_INFO intent extras in fields and
 * copies each set BrokenInfo option onto that instance and NeloLog's shared maps. It then builds a
 * scrollable message dialog whose two buttons both call onClick. onClick reads those fields: with
 * a BrokenInfo it builds and queues a crash event itself, otherwise it asks the instance to send a
 * fixed report, and either way it finishes the activity.
 */
package nelo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.navercorp.symelor.android.errorreport.BrokenInfo;

import errors.ErrorLogger;
import util.StringUtils;

public final class CrashDialogActivity extends Activity implements DialogInterface.OnClickListener {
   /**
    * Used as the title only when BrokenInfo is present but resDialogTitle is not positive; without
    * BrokenInfo the dialog gets no title at all.
    */
   public final String defaultTitle = "App has crashed.";
   public final String defaultMessage = "An unexpected error occurred forcing the application to stop. Please help us fix this by sending us error data, all you have to do is click OK.";
   public AlertDialog dialog;
   /**
    * Kept when the intent carries no SessionID, and passed into the crash report in onClick.
    */
   public String sessionId = "-";
   public BrokenInfo brokenInfo = null;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Any button but OK only finishes the activity.
      if (which == DialogInterface.BUTTON_POSITIVE) {
         if (this.brokenInfo != null) {
            BrokenInfo info = this.brokenInfo;
            Throwable throwable = info.throwable;
            // When a cause exists, its toString() replaces the top message, so
            // RuntimeException("outer") wrapping IOException("disk") reports "java.io.IOException:
            // disk", with orDefault keeping "outer" as the fallback.
            Throwable cause = throwable.getCause();
            String message = throwable.getMessage();
            if (cause != null) {
               message = StringUtils.orDefault(cause.toString(), message);
            }

            // The value passed as the stack trace is toString(), the class name plus message, e.g.
            // "java.lang.RuntimeException: outer".
            String stacktrace = throwable.toString();
            String sessionId = this.sessionId;
            // If the default instance was never initialized, pressing OK sends nothing and just
            // finishes.
            if (NeloLog.isInitialized("NELO_Default")) {
               NeloLogInstance instance = NeloLog.getInstance("NELO_Default");
               try {
                  // A throwing checkInitialized, like any failure in this block, is only logged by
                  // the catch below, and finish() still runs.
                  instance.checkInitialized();
                  Boolean enabled = instance.nelo2Enable;
                  // Only an explicit FALSE blocks sending; a null flag counts as enabled.
                  if (enabled != null ? !enabled.booleanValue() : false) {
                     Log.w("[SYMELOR] NeloLog", "[SYMELOR] Symelor is diasbled. don't send Nelo Log");
                  } else {
                     NeloEvent event = instance.transport.sendCrashReport(message, stacktrace, sessionId, info);
                     // LogSendThread picks an event's Transport by defaultSource, so the event
                     // carries this instance's name before it is put in the registry.
                     event.defaultSource = instance.instanceName;
                     NeloLog.registry.put(event);
                  }
               } catch (Exception e) {
                  ErrorLogger.log(e, new StringBuilder("[sendCrashInteranl] : "), "[SYMELOR] NeloLog");
               }
            }
         } else if (NeloLog.isInitialized("NELO_Default")) {
            // Without BrokenInfo there is no throwable to report, so a fixed title and message are
            // sent with a null throwable.
            NeloLog.getInstance("NELO_Default").sendCrashInternal("Symelor Crash Log", "Symelor Crash Log", (Throwable)null, false);
         }
      }

      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // A missing extra falls back to "-". A null BrokenInfo extra skips every option below and
      // leaves the title unset.
      this.sessionId = StringUtils.orDefault(this.getIntent().getStringExtra("SessionID"), "-");
      this.brokenInfo = (BrokenInfo)this.getIntent().getParcelableExtra("BROKEN_INFO");
      if (this.brokenInfo != null) {
         // Resource ids count only when positive; otherwise the icon stays unset and the title
         // uses defaultTitle.
         if (this.brokenInfo.resDialogIcon > 0) {
            builder.setIcon(this.brokenInfo.resDialogIcon);
         }

         if (this.brokenInfo.resDialogTitle > 0) {
            builder.setTitle(this.brokenInfo.resDialogTitle);
         } else {
            builder.setTitle(this.defaultTitle);
         }

         // Each option below changes NeloLog settings only when BrokenInfo carries a non-null or
         // positive value, so absent values leave current settings alone.
         if (this.brokenInfo.crashReportMode != null) {
            NeloLog.setCrashCallback(this.brokenInfo.crashReportMode);
         }

         if (this.brokenInfo.neloSendMode != null) {
            NeloLog.setNeloSendMode(this.brokenInfo.neloSendMode);
         }

         if (this.brokenInfo.neloEnable != null) {
            Boolean enable = this.brokenInfo.neloEnable;
            try {
               NeloLog neloLog = NeloLog.instance;
               // The flag is set on the live instance when findInstance finds one, and is recorded
               // under "NELO_Default" in NeloLog.instance.enableFlags either way; any exception is
               // only logged.
               NeloLogInstance instance = NeloLog.findInstance("NELO_Default");
               if (instance != null) {
                  instance.nelo2Enable = enable;
               }
               neloLog.enableFlags.put("NELO_Default", enable);
            } catch (Exception e) {
               ErrorLogger.log(e, new StringBuilder("[SYMELOR] setNeloEnable > error occur : "), "[SYMELOR] NeloLog");
            }
         }

         if (this.brokenInfo.neloDebug != null) {
            NeloLog.setDebug(this.brokenInfo.neloDebug);
         }

         if (this.brokenInfo.maxFileSize > 0) {
            int maxFileSize = this.brokenInfo.maxFileSize;
            try {
               NeloLog neloLog = NeloLog.instance;
               NeloLogInstance instance = NeloLog.findInstance("NELO_Default");
               if (instance != null) {
                  // 최대 5MB 로 제한
                  int size = 5242880;
                  // The live instance gets the size capped at 5242880 bytes, but maxFileSizes
                  // stores the raw request: 8000000 gives 5242880 and 8000000, while 1000000 gives
                  // 1000000 in both places.
                  if (maxFileSize <= 5242880) {
                     size = maxFileSize;
                  }
                  instance.fileQueueMaxSize = size;
                  // An open LogFileStore is updated too, since saveEvent checks each serialized
                  // event against its meta.maxFileSize.
                  LogFileStore fileStore = instance.logFileStore;
                  if (fileStore != null) {
                     fileStore.setMaxFileSize(size);
                  }
               }
               neloLog.maxFileSizes.put("NELO_Default", maxFileSize);
            } catch (Exception e) {
               ErrorLogger.log(e, new StringBuilder("[SYMELOR] setMaxFileSize > error occur : "), "[SYMELOR] NeloLog");
            }
         }

         if (this.brokenInfo.sendInitLog != null) {
            try {
               NeloLog neloLog = NeloLog.instance;
               NeloLogInstance instance = NeloLog.findInstance("NELO_Default");
               if (instance != null) {
                  // Same pattern as the enable flag: it is set on the live instance if one exists
                  // and is always recorded in sendInitLogs.
                  instance.sendInitLog = this.brokenInfo.sendInitLog;
               }
               neloLog.sendInitLogs.put("NELO_Default", this.brokenInfo.sendInitLog);
            } catch (Exception e) {
               ErrorLogger.log(e, new StringBuilder("[SYMELOR] setSendInitLog > error occur : "), "[SYMELOR] NeloLog");
            }
         }
      }

      // The padded outer layout holds a ScrollView with weight 1, so a long message scrolls inside
      // the dialog.
      LinearLayout viewGroup = new LinearLayout(this);
      viewGroup.setOrientation(LinearLayout.VERTICAL);
      viewGroup.setPadding(10, 10, 10, 10);
      ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      viewGroup.setLayoutParams(params1);
      viewGroup.setFocusable(true);
      viewGroup.setFocusableInTouchMode(true);
      ScrollView scrollView = new ScrollView(this);
      android.widget.LinearLayout.LayoutParams params2 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
      viewGroup.addView(scrollView, params2);
      LinearLayout innerLL = new LinearLayout(this);
      innerLL.setOrientation(LinearLayout.VERTICAL);
      scrollView.addView(innerLL);
      TextView textView = new TextView(this);
      if (this.brokenInfo != null && this.brokenInfo.resDialogText > 0) {
         textView.setText(this.brokenInfo.resDialogText);
      } else {
         textView.setText(this.defaultMessage);
      }

      innerLL.addView(textView);
      builder.setView(viewGroup);
      // Both buttons share this activity as listener; onClick tells them apart by its which
      // argument.
      builder.setPositiveButton(android.R.string.ok, this);
      builder.setNegativeButton(android.R.string.cancel, this);
      NotificationManager manager = (NotificationManager)this.getSystemService("notification");
      // Clears any notification posted under id 666 before the dialog appears.
      manager.cancel(666);
      this.dialog = builder.create();
      // Outside touches leave the dialog open, so closing it takes a button press or the back key;
      // only a button press reaches onClick and finish().
      this.dialog.setCanceledOnTouchOutside(false);
      this.dialog.show();
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
   }
}
