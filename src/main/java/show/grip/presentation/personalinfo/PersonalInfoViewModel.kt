/*
 * Exposes the personal-information screen state. One stream from getPersonalInfo is mapped into
 * the LiveData properties of PersonalInfoContract. loadPersonalInfo is started once at
 * construction, with failures logged and shown as a top toast. The contract's lifecycle callbacks
 * are forwarded to the navigator. onRetry and onStop each take the stream's first value and hand
 * it to a subscriber object. Subscriptions made here are collected in disposables from
 * BaseViewModel.
 */
package show.grip.presentation.personalinfo

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import contract.PersonalInfoContract
import error.message.ThrowableMessageMapper
import app.callbacks6.DispatchingFunction
import timber.log.Timber as Logger
import personal.FunctionAdapter
import io.reactivex.rxjava3.kotlin.addTo
import subscription.InfoConsumer
import app.events.CallbackSink
import app.usecase.LoginStateUseCase2
import app.usecase.LoginStateUseCase3
import app.usecase.executeUnit
import app.viewmodel2.BaseViewModel
import web.MapperAdapter

class PersonalInfoViewModel(
    application: Application,
    loadPersonalInfo: LoginStateUseCase2,
    getPersonalInfo: LoginStateUseCase3,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val commonBrabeLia: CallbackSink,
    val navigator: CommentRow,
) : BaseViewModel(application), PersonalInfoContract {

    /**
     * Lets the fragment pass in its activity-scoped toast and navigator instances at creation
     * time.
     */
    interface ContentTagViewModelFactory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: PersonalInfoNavigatorViewModel,
        ): PersonalInfoViewModel
    }

    /**
     * Every state below maps this same source. toLiveData subscribes when its LiveData becomes
     * active and cancels when it goes inactive, so each property runs its own subscription.
     */
    private val flow =
        getPersonalInfo(Unit)

    override val heightState = flow.map(DispatchLambda(this, 25)).toLiveData()

    override val widthState =
        flow.map(SwitchLambda(this, 29)).toLiveData()

    override val messageState =
        flow.map(DispatchingFunction(this, 2)).toLiveData()

    override val titleState =
        flow.map(FunctionAdapter(this, 0)).toLiveData()

    override val errorFlow =
        flow.map(FilterWrapper(this, 4)).toLiveData()

    override val buttonState =
        flow.map(MapperAdapter(this, 5)).toLiveData()


    override val editState =
        flow.map(MappingHandler(this, 27)).toLiveData()

    /**
     * Loading starts when the view model is constructed, before any observer attaches. handleError
     * sees a failure before it reaches the subscriber.
     */
    init {
        // Failures while loading are reported through the toast shower.
        loadPersonalInfo.executeUnit()
            .doOnError(::handleError)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * These lifecycle callbacks only forward to the navigator: onCreate emits closeEvent,
     * onDestroy emits retryEvent and onStart posts the shipping-management navigation.
     */
    override fun onCreate() {
        navigator.navigateBack()
    }

    override fun onDestroy() {
        navigator.retryLoading()
    }

    override fun onStart() {
        navigator.navigateToShippingManagement()
    }


    /**
     * firstOrError turns the stream's first emission into a Single. It fails with
     * NoSuchElementException if the stream completes empty.
     */
    override fun onRetry() {
        flow.firstOrError()
            .subscribe(SwitchCallback(this, 9))
            .addTo(disposables)
    }

    private fun handleError(e: Throwable) {
        // Timber's tag applies only to the next log call, so it must come directly before
        // Logger.e.
        Logger.tag("PersonalInformationVM")
        Logger.e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }


    override fun onStop() {
        flow.firstOrError()
            .subscribe(InfoConsumer(this, 16))
            .addTo(disposables)
    }

    /**
     * The view model calls navigation only through this interface, so it holds no reference to the
     * fragment.
     */
    interface CommentRow {
        fun navigateToShippingManagement()
        fun navigateBack()
        fun retryLoading()
        fun showMessage(message: String?)
        fun showSnackbar(message: String?, isError: Boolean)
    }

    companion object {
        @JvmStatic
        fun buildColoredText(
            @ColorInt color: Int,
            text: String,
        ): SpannableStringBuilder {
            // The span covers the whole text, so for "Edit" it runs from 0 to 4.
            // Exclusive-exclusive means text inserted later at either edge is not colored. The
            // text must be non-empty, because Android rejects a zero-length span with this flag.
            return SpannableStringBuilder(text).apply {
                setSpan(
                    ForegroundColorSpan(color),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
