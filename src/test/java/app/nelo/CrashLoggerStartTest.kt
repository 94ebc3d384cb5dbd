package app.nelo

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.log.NeloLogTree
import com.navercorp.symelor.android.errorreport.BrokenInfo
import nelo.CrashCallback
import nelo.CrashDialogActivity
import nelo.CrashHandler
import nelo.NeloEvent
import nelo.NeloLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import show.grip.App
import timber.log.Timber

/**
 * The crash logger as the app's start sets it up: its default log, the crash handler that shows the
 * crash dialog, and Timber's lines into the log. The crash dialog (as the handler opens it for an
 * uncaught exception; the handler then ends the process, which a test cannot) logs the crash when
 * its OK is pressed: with no network the log keeps it in its file store.
 */
@RunWith(RobolectricTestRunner::class)
class CrashLoggerStartTest {

    @Test
    fun theStartInstallsTheCrashDialogHandlerAndTheDialogLogsTheCrash() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertTrue(NeloLog.isInitialized(NeloLog.defaultKey))
        // The process's handler (the default handler may be one made by another test sandbox's classes).
        val handler: CrashHandler = NeloLog.crashHandler
        assertEquals(CrashCallback.DIALOG, handler.reportMode)
        // The app's handler (made with the first App of this process: tests make one App per test).
        assertTrue(handler.application is App)
        assertTrue(Timber.forest().any { it is NeloLogTree })

        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val crash = IllegalStateException("boom")
        val intent = Intent(app, CrashDialogActivity::class.java)
            .putExtra("BROKEN_INFO", BrokenInfo().apply { throwable = crash; crashReportMode = CrashCallback.DIALOG })
            .putExtra("SessionID", "S1")
        Robolectric.buildActivity(CrashDialogActivity::class.java, intent).setup()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val store = NeloLog.getInstance(NeloLog.defaultKey).logFileStore
        val stored = mutableListOf<NeloEvent>()
        val deadline = System.currentTimeMillis() + 10_000
        while (stored.none { it.logSource == "CrashDump" } && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            val buffer = ArrayList<NeloEvent>()
            store.checkExistingLog(buffer, false)
            stored += buffer
        }
        val report = stored.first { it.logSource == "CrashDump" }
        assertTrue(report.body, report.body.contains("boom"))
    }
}
