/*
 * Application subclass that gives WorkManager a Hilt worker factory and runs startup work. In
 * onCreate it registers a receiver for a sign-in-guest broadcast and initializes welveViaInitiator
 * synchronously. It launches the notification token sync and welveViaInitiator.start() on a
 * main-thread coroutine scope, and initializes the dev tool in between.
 */
package show.grip

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.broadcast.ApiBroadcastReceiver2
import app.di.BaseApplication
import welvevia.WelveViaInitiator
import devtool.FlipperDevTool
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import notification.domain.NotificationToken

class App : BaseApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var apiBroadcastReceiver: ApiBroadcastReceiver2

    @Inject
    lateinit var flipperDevTool: FlipperDevTool

    @Inject
    lateinit var notificationToken: NotificationToken

    @Inject
    lateinit var welveViaInitiator: WelveViaInitiator

    private val coroutineScope = MainScope()

    /**
     * WorkManager reads this getter for its configuration, so workers are built by the injected
     * Hilt factory and can receive injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()

        applicationContext.listenSignInGuestBroadcast()
        // initialize() completes here before start() is launched below.
        welveViaInitiator.initialize()

        // MainScope dispatches this to the main thread instead of running it inline, so the sync
        // runs after onCreate returns rather than blocking it.
        coroutineScope.launch {
            notificationToken.syncFirebaseMessagingTokenQuietly()
        }
        flipperDevTool.init()
        coroutineScope.launch {
            welveViaInitiator.start()
        }
    }

    private fun Context.listenSignInGuestBroadcast() {
        val intentFilter = IntentFilter("co.dalleno.api.broadcast.receiver.SIGN_IN_GUEST")
        // From API 33 a receiver flag is passed, and RECEIVER_NOT_EXPORTED stops other apps from
        // delivering this broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(
                apiBroadcastReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            applicationContext.registerReceiver(
                apiBroadcastReceiver,
                intentFilter
            )
        }
    }
}
