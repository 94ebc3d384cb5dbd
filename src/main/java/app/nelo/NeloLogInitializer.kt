package app.nelo

import android.app.Application
import app.log.NeloLogTree
import app.startup.Initializable
import nelo.CrashCallback
import nelo.NeloLog
import nelo.NeloLogInstance
import nelo.ThriftConnectorFactory
import timber.log.Timber

/**
 * Starts the crash logger (NELO) with the app: its default log "NELO_Default" (project version = the
 * app's version name), the crash handler that shows the crash dialog on an uncaught exception, and
 * Timber's lines from INFO up written into the log ([NeloLogTree]).
 */
class NeloLogInitializer(
    private val application: Application,
) : Initializable {

    override fun init() {
        NeloLog.application = application
        NeloLog.context = application
        val versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName
        val log = NeloLogInstance().apply { debug = NeloLog.isDebug() }
        NeloLog.getInstances()[NeloLog.defaultKey] = log
        log.init(application, ThriftConnectorFactory(), versionName ?: "-")
        NeloLog.setCrashCallback(CrashCallback.DIALOG)
        // One tree per process, also where the application is made more than once (tests).
        if (Timber.forest().none { it is NeloLogTree }) Timber.plant(NeloLogTree())
    }
}
