package show.grip.presentation.emailauth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.shopping.ShoppingTabController
import app.usecase.CompletableUseCase
import app.usecase.EmailAuthParam
import app.viewmodel2.BaseViewModel
import brirevan.DormantAccountAuthSelectArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import show.grip.domain.model.JoinInfo
import timber.log.Timber

/**
 * The email sign-in / email change screen: the user's email and the code sent to it go through
 * loginUseCase (sign-in in LOGIN mode, the email change in MODIFY mode). The outcome is handed on
 * through the navigator and the live values below, which the screen and its dialogs watch.
 */
class EmailAuthViewModel(
    application: Application,
    val loginUseCase: CompletableUseCase<EmailAuthParam>,
    private val toastViewModel: CommonBrabeLiaViewModel,
    val navigator: Navigator,
    val initialMode: EmailAuthMode,
    val pendingEmail: String?,
    val throwableMessageMapper: ThrowableMessageMapper,
    val shoppingTabController: ShoppingTabController,
) : BaseViewModel(application) {

    /** Where the screen goes next; the activity-scoped EmailAuthNavigatorViewModel carries it out. */
    interface Navigator {
        fun navigateToWebUrl(url: String)

        fun navigateToJoin(joinInfo: JoinInfo, pendingEmail: String?)

        fun resetDismissEvent()
    }

    /** LOGIN signs in with the email, MODIFY changes the signed-in user's email. */
    enum class EmailAuthMode {
        LOGIN,
        MODIFY,
    }

    interface EmailAuthViewModelFactory {
        fun create(
            loginUseCase: CompletableUseCase<EmailAuthParam>,
            toastViewModel: CommonBrabeLiaViewModel,
            navigator: Navigator,
            initialMode: EmailAuthMode,
            pendingEmail: String?,
        ): EmailAuthViewModel
    }

    /** Dispatcher the follow-up work of a failed request runs on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    val toastMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

    /** The email and code of a request the server refused as taken by another account. */
    val conflictLiveData = MutableLiveData<Pair<String, String>>()

    /** Set when the account turned out dormant; the screen opens its wake-up flow with it. */
    val dormantAccountLiveData = MutableLiveData<DormantAccountAuthSelectArgs>()

    /** Logs the failure and shows its message as a toast. */
    fun handleError(throwable: Throwable) {
        Timber.tag("EmailAuthViewModel").e(throwable)
        toastViewModel.showMiddleToast(throwableMessageMapper.toMessage(throwable))
    }
}
