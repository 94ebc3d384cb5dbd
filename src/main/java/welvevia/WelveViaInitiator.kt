package welvevia

import android.content.Context
import app.user3.MyUserManager
import notification.domain.NotificationWelveVia
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.external.campaign.OptInMarketingCampaignMoveButtonClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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
}
