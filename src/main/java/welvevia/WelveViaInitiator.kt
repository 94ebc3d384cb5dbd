package welvevia

import android.content.Context
import app.user3.MyUserManager
import notification.domain.NotificationWelveVia
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.external.WelveViaConfig
import com.zenvitec.booster.external.campaign.OptInMarketingCampaignMoveButtonClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import show.grip.R
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WelveViaInitiator(
    private val context: Context,
    private val user: MyUserManager,
    private val notificationWelveVia: NotificationWelveVia,
    private val welveViaEventHandler: WelveViaEventHandler,
) {
    /**
     * Work launched here runs on the main thread and is never cancelled by this class.
     */
    private val scope = MainScope()

    /**
     * Logs coroutine failures instead of letting them reach the default handler. The key puts it
     * in the CoroutineExceptionHandler slot of the context.
     */
    private class CoroutineErrorLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag("WelveViaInitiator")
            Timber.e(exception)
        }
    }

    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        CoroutineErrorLogger(CoroutineExceptionHandler)

    /**
     * Steps run in order: push is enabled, the opt-in event is sent, the button is disabled, then
     * a toast shows with today's date as yyyy.MM.dd. If turnOnMarketingPush throws, the later
     * steps are skipped and the error is only logged.
     */
    val marketingCampaignClickListener = OptInMarketingCampaignMoveButtonClickListener {
        scope.launch(coroutineExceptionHandler) {
            notificationWelveVia.turnOnMarketingPush()
            WelveVia.getBoosterOrNull()?.sendEvent("bb_opt_in_marketing")
            WelveVia.getBoosterOrNull()?.setOptInMarketingMoveButtonIsEnabled(false)

            welveViaEventHandler.showMessage("${context.getString(R.string.push_permission_toast_message)}\n" +
                    SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date()))
        }
    }

    /**
     * Starts the reward SDK. Its app key is a setting read at run time (system property
     * zenvitec.booster.app_key, optional zenvitec.booster.unit_id); without one the SDK stays
     * uninitialised and every WelveVia call through getBoosterOrNull is a no-op.
     */
    fun initialize() {
        val appKey = System.getProperty(APP_KEY_PROPERTY)
        if (appKey.isNullOrEmpty()) {
            Timber.tag("WelveViaInitiator").w("WelveVia not initialised: no %s set", APP_KEY_PROPERTY)
            return
        }
        WelveVia.init(context, WelveViaConfig(appKey, System.getProperty(UNIT_ID_PROPERTY)))
        WelveVia.getBoosterOrNull()?.setOptInMarketingCampaignMoveButtonClickListener(marketingCampaignClickListener)
    }

    /**
     * Suspends for as long as the user is observed: every change of the user or of the
     * marketing-push flag is passed on to WelveVia.setUser. Without an initialised SDK nothing is
     * observed (setUser with a user needs init()).
     */
    suspend fun start() {
        if (!WelveVia.isInitialized()) return
        observeAndSetUser()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun observeAndSetUser() {
        combine(
            user.getMyUser(),
            notificationWelveVia.getMarketingPush(),
            ObserveUserCollector(3, null) as suspend (Any?, Boolean) -> Pair<Any?, Boolean>
        ).collectLatest(SetWelveViaUser(this, null) as suspend (Pair<Any?, Boolean>) -> Unit)
    }

    companion object {
        const val APP_KEY_PROPERTY = "zenvitec.booster.app_key"
        const val UNIT_ID_PROPERTY = "zenvitec.booster.unit_id"
    }
}
