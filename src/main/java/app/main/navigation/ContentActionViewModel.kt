package app.main.navigation

import android.app.Application
import app.callbacks.ConsumerAdapter
import app.feed3.ActionAdapter
import app.feed3.TaggedFunctionAdapter
import app.functional3.FunctionAdapter
import app.lazy.factory.LoginTaskRunnable
import timber.log.Timber as Logger
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.share.ShareDialogInvoker
import app.usecase.ContentReportUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ShareUseCase2
import app.usecase.invokeUnitAsFlow
import app.util.DisposableUtils
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import presentation.torvadex.ContentDispatchLambda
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

    fun updateContentCount(contentId: String, count: Int?) {
        runWithLogin(LoginTaskRunnable(1, this, count, contentId))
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
        DisposableUtils.add(
            getContentsShareData.share(param)
                .subscribe(
                    ConsumerAdapter(6, ShareDialogInvoker(this, 29)),
                    TaggedFunctionAdapter(19, this::handleError)
                ),
            this.disposables
        )
    }

    // Waits for the current login state before handing it to the dispatch of action.
    fun runWithLogin(action: () -> Unit) {
        val single = invokeUnitAsFlow(this.isLoggedIn).firstOrError()
        val dispatch = ContentDispatchLambda(7, action, this)
        val adapter = ActionAdapter(20, dispatch)
        val disposable = single.subscribe(adapter, FunctionAdapter(3, this::handleError))
        DisposableUtils.add(disposable, this.disposables)
    }

    private fun handleError(throwable: Throwable) {
        val logger = Logger.Forest
        logger.tag("ContentActionViewModel")
        logger.e(throwable)
        commonBrabeLia.showTopPrimaryToast(this.errorMessageConverter.getErrorMessage(throwable))
    }

    interface ContentActionViewModelFactory {
        fun create(viewModel: CommonBrabeLiaViewModel): ContentActionViewModel
    }
}
