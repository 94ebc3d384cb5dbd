/*
 * Runs content actions behind a login check and reports the results through single-shot observable
 * events. runWithLogin reads the login state once and then either runs the given action or emits
 * doneEvents; both updateContentCount and ReportContentInvoker go through it. shareContent fetches
 * share data and posts dialog arguments to shareEvents. Every subscription is added to
 * disposables, and every error goes to handleError.
 */
package app.main.navigation

import android.app.Application
import timber.log.Timber as Logger
import livedata.SingleLiveEvent as ObservableValue
import app.usecase.ContentReportUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ShareUseCase2
import app.usecase.invokeUnitAsFlow
import app.common2.EventUtils
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import share.args.ShareDialogFragmentArgs
import show.grip.domain.model.ContentKey
import app.events.CallbackSink

class ContentActionViewModel(
    application: Application,
    val isLoggedIn: LoginStatusUseCase,
    val reportContent: ContentReportUseCase,
    val getContentsShareData: ShareUseCase2,
    val errorMessageConverter: ThrowableMessageMapper,
    val commonBrabeLia: CallbackSink
) : BaseViewModel(application) {
    val doneEvents = ObservableValue<Any>()
    val contentIdCountEvents = ObservableValue<Pair<String, Int?>>()
    val shareEvents = ObservableValue<ShareDialogFragmentArgs>()

    /** What the live cast screen observes: the web log, a content's action menu and the share dialog. */
    val webLog = ObservableValue<Any?>()
    val contentActionMenu = ObservableValue<Any?>()
    /**
     * This returns the same event object as shareEvents, so an observer of either one sees the
     * same posts.
     */
    val shareDialog get() = shareEvents

    fun updateContentCount(contentId: String, count: Int?) {
        runWithLogin { contentIdCountEvents.postValue(Pair(contentId, count)) }
    }

    fun shareContent(
        contentKey: ContentKey,
        description: String,
        title: String?,
        subtitle: String?,
        nickname: String,
        count: Long
    ) {
        var param: ShareUseCase2.Param =
            ShareUseCase2.Param(contentKey, description, title, subtitle, nickname, count.toInt())
        // On success, the share data is wrapped with a fixed false flag and posted. On failure,
        // the error goes to handleError, so the user sees a toast instead of a dialog.
        this.disposables.add(
            getContentsShareData.share(param)
                .subscribe(
                    { shareEvents.postValue(ShareDialogFragmentArgs(it, false)) },
                    this::handleError
                )
        )
    }

    // Waits for the current login state before handing it to the dispatch of action.
    fun runWithLogin(action: () -> Unit) {
        // firstOrError takes only the first login state. If the source completes without emitting,
        // the resulting error reaches handleError and the action never runs.
        val single = this.isLoggedIn.invokeUnitAsFlow().firstOrError()
        // When logged in, the action runs; otherwise the done event is emitted instead.
        val disposable = single.subscribe({ if (it) action() else EventUtils.emit(doneEvents) }, this::handleError)
        this.disposables.add(disposable)
    }

    fun handleError(throwable: Throwable) {
        Logger.tag("ContentActionViewModel").e(throwable)
        // The throwable is converted to a user-facing message first, so every failure path in this
        // class ends in the same kind of top toast.
        commonBrabeLia.showTopPrimaryToast(this.errorMessageConverter.toMessage(throwable))
    }

    interface ContentActionViewModelFactory {
        fun create(viewModel: CommonBrabeLiaViewModel): ContentActionViewModel
    }
}
