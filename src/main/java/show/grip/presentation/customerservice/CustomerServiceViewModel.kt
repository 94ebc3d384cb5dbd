/*
 * Backs a customer-service screen. Construction starts a load of customer service info and toggles
 * `loading` while it runs. Three LiveData values are exposed through NavigationCallbacks: a flag
 * for a positive count, the login status, and the working-time text. Each callback action ends in
 * a CustomerServiceNavigator call, some only after reading the first value of a use case stream.
 * Subscriptions join the base view model's disposables, and failures that reach handleError are
 * logged and shown as a top toast.
 */
package show.grip.presentation.customerservice

import android.app.Application
import androidx.lifecycle.toLiveData
import app.boot.BootConfigExt
import co.dalleno.common.type.UserType
import app.ui.contract.NavigationCallbacks
import io.reactivex.rxjava3.kotlin.addTo
import error.message.ThrowableMessageMapper
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import timber.log.Timber as Logger
import app.events.CallbackSink
import app.usecase.CustomerServiceUseCase
import app.usecase.CustomerServiceUseCase2
import app.usecase.GetCustomerService
import app.usecase.LoginStatusUseCase
import app.usecase.ScreenStateUseCase
import app.usecase.UserInfoFlowUseCase
import app.usecase.WebUrlUseCase
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel
import app.boot.ChannelBoot
import app.model7.CustomerServiceInfo
import androidx.lifecycle.LiveData

class CustomerServiceViewModel(
    app: Application,
    private val authUser: UserInfoFlowUseCase,
    private val adminUrlForUser: WebUrlUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    loadCustomerServiceInfo: CustomerServiceUseCase2,
    private val getCustomerServiceInfo: CustomerServiceUseCase,
    private val getCustomerServiceEmailInfo: ScreenStateUseCase,
    getChatCustomerServiceBadgeCount: GetCustomerService,
    isLoggedIn: LoginStatusUseCase,
    private val commonBrabeLia: CallbackSink,
    private val navigator: CustomerServiceNavigator
) : BaseViewModel(app), NavigationCallbacks {
    val bindingLifecycle = BindingLifecycle2()
    val toastMessage = livedata.SingleLiveEvent<String>()
    /**
     * True only when the count is above zero, so 0 gives false and 3 gives true; this value is
     * returned as the title LiveData.
     */
    private val titleLiveData = getChatCustomerServiceBadgeCount(Unit).map { count ->
            count > 0
        }.toLiveData()

    private val subtitleLiveData = isLoggedIn.executeUnitAsFlow().toLiveData()

    /** Whether the customer service info is being loaded. */
    val loading = ObservableValue<Boolean>()

    /**
     * Only the loading flag and errors are observed, because the success value is dropped.
     * doFinally runs on completion, error or disposal, so `loading` always goes back to false.
     */
    init {
        // Loads the customer service info, showing progress while it runs
        loadCustomerServiceInfo(Unit)
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe({}, ::handleError)
            .addTo(compositeDisposable)
    }

    /**
     * The working hours of the customer service (none known gives an empty text).
     */
    private val iconLiveData = getCustomerServiceInfo(Unit).map { (it as CustomerServiceInfo).workingTime.orEmpty() }.cast(String::class.java).toLiveData()

    /**
     * This property has no backing field, so reading it in the init block above its declaration
     * still reaches the base class disposables.
     */
    private val compositeDisposable get() = disposables

    /**
     * postValue may be called from any thread; observers receive the value on the main thread.
     */
    private fun showLoading() = loading.postValue(true)

    private fun hideLoading() = loading.postValue(false)

    override fun getTitleLiveData(): LiveData<*> = titleLiveData

    override fun getSubtitleLiveData(): LiveData<*> = subtitleLiveData

    override fun getIconLiveData(): LiveData<*> = iconLiveData

    /**
     * The Throwable is turned into user-facing text by errorMessageConverter and shown through
     * commonBrabeLia.
     */
    private fun handleError(it: Throwable) {
        Logger.tag("CustomerServiceViewModel")
        Logger.e(it)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(it))
    }

    /**
     * Reads only the first user. It fetches the web URL for that userId, then builds a
     * BootConfigExt from the name, id, URL and user type text before handing it to
     * navigator.replyTicket.
     */
    override fun onFinish() {
        authUser.executeUnitAsFlow().firstOrError()
            .flatMap { user -> adminUrlForUser(user.userId).map { ChannelBoot.createBootConfigExt(user.userName, user.userId, it, getUserTypeName(user.userType)) } }
            .map { info -> navigator.replyTicket(info) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    override fun onNext() {
        // The email address comes from the screen state use case, and subject and body are left
        // null.
        getCustomerServiceEmailInfo(Unit).subscribe { info ->
            navigator.sendEmail(info.email, null, null)
        }.addTo(compositeDisposable)
    }

    override fun onPrevious() {
        navigator.openFaq()
    }

    override fun onReload() {
        navigator.openOrderAndDelivery()
    }

    override fun onClose() {
        navigator.close()
    }

    override fun onHome() {
        // Takes only the first info emitted and fails with an error if the stream completes empty,
        // so a later info change never triggers a second navigation.
        getCustomerServiceInfo(Unit).firstOrError().map {
            (it as CustomerServiceInfo).telephone.orEmpty()
        }.subscribe({
            navigator.callTelephone(it)
        }, ::handleError).addTo(compositeDisposable)
    }

    override fun onBack() {
        // Shows the current user's type name once through the single-event toast LiveData.
        authUser.executeUnitAsFlow().firstOrError().map {
            getUserTypeName(it.userType)
        }.subscribe({
            toastMessage.value = it
        }, ::handleError).addTo(compositeDisposable)
    }

    /**
     * The when has no else branch and is used as an expression, so it must cover every UserType
     * value. Each value is mapped to a string resource id, which is resolved through the
     * Application context.
     */
    fun getUserTypeName(userType: UserType): String {
        return when (userType) {
            UserType.ADMIN -> 2132019748
            UserType.PRODUCER -> 2132019754
            UserType.GRIPPER -> 2132019753
            UserType.CONSUMER -> 2132019749
            UserType.GUEST -> 2132019752
        }.let { resource ->
            getApplication<Application>().getString(resource)
        }
    }

    /**
     * The host screen implements these calls; the view model decides when each is invoked.
     */
    interface CustomerServiceNavigator {
        fun close()
        fun openOrderAndDelivery()
        fun openFaq()
        fun callTelephone(telephone: String)
        fun sendEmail(address: String, subject: String?, body: String?)
        fun replyTicket(url: BootConfigExt)

    }

}
