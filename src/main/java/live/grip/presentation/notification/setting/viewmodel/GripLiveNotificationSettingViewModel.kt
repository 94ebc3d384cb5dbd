/*
 * Backs a notification settings screen. During creation it reads one settings source, derives four
 * boolean LiveData values from it plus a visibility value, and starts a load whose errors are only
 * logged. Each toggle method reads settings from its own controller's repository, maps them, runs
 * that controller's update and sends failures to onError. onError logs the throwable and posts a
 * readable message through errorMessage, while onReset and onDismiss each signal the screen
 * through their own event value. Every subscription is registered with addDisposable.
 */
package live.grip.presentation.notification.setting.viewmodel

import Ty.i_2
import Vy.P_2
import Vy.z_2
import Zy.n_2
import Zy.s_2
import allmap.AllSelector
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.viewmodel2.BaseViewModel
import callback.FollowErrorConsumer
import callback.MarketingErrorConsumer
import callback.MarketingStateFunction
import completablemap.MarketingCompletableFunction
import consumer.LoadingStateFunction
import consumer.LogErrorConsumer
import contract.SettingsModel
import errorhandling.ShoppingErrorConsumer
import error.message.ThrowableMessageMapper
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.common2.EventUtils
import followstate.FollowStateSelector
import function.AllErrorConsumer
import function.FollowStateFunction
import function.SettingsStateFunction
import loadingstate.LoadingStateSelector
import marketingmap.FollowCompletableFunction
import marketingmap.MarketingMapFunction
import marketingmap.MarketingSelector
import marketingstate.MarketingStateSelector
import notificationsetting.FollowSelector
import notificationsetting.FollowToggleController
import notificationsetting.GetNotificationSettings
import notificationsetting.LoadNotificationSettings
import notificationsetting.MarketingToggleController
import notificationsetting.ShoppingToggleController
import notification4.ToggleController
import settingstate.SettingsStateSelector
import shoppingmap.ShoppingCompletableFunction
import shoppingmap.ShoppingMapFunction
import shoppingmap.ShoppingSelector
import singlemap.AllCompletableFunction
import singlemap.AllMapFunction
import singlemap.FollowMapFunction
import notify.settings.MarketingPushSurveyPresenter
import timber.log.Timber
import updateall.UpdateAllLambda
import updatefollow.UpdateFollowLambda
import updatetoggle.UpdateMarketingLambda
import updatetoggle.UpdateShoppingLambda
import visibility.VisibilityCallable

/**
 * Each of the four controllers is used by exactly one toggle method. The two settings use cases
 * are read only in init and are not kept as properties.
 */
class GripLiveNotificationSettingViewModel(
    application: Application,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val updateAllNotification: ToggleController,
    private val updateFollowNotification: FollowToggleController,
    private val updateMarketingOnlyNotification: MarketingToggleController,
    private val updateShoppingNotification: ShoppingToggleController,
    loadNotificationSettings: LoadNotificationSettings,
    getNotificationSettings: GetNotificationSettings
) : BaseViewModel<Any>(), SettingsModel {

    private val appResources = MarketingPushSurveyPresenter(application)

    /**
     * The mutable value is written only inside this class; errorMessage refers to the same object.
     */
    private val mutableErrorMessage: ObservableValue<String>

    val errorMessage: ObservableValue<String>

    private val mutableDismissEvent: ObservableValue<Any>

    val dismissEvent: ObservableValue<Any>

    private val mutableResetEvent: ObservableValue<Any>

    val resetEvent: ObservableValue<Any>

    /**
     * The four values below all derive from the single settings source read at the start of init.
     */
    override val isVisible: LiveData<Boolean>

    override val settingsState: LiveData<Boolean>

    override val loadingState: LiveData<Boolean>

    override val followState: LiveData<Boolean>

    override val marketingState: LiveData<Boolean>

    init {
        // The source is read once here and shared by the four derived state values, so settings()
        // is called a single time for all of them.
        val settings = getNotificationSettings.repository.settings()

        // Each val without an initializer must be assigned exactly once in init. Each private
        // value is created before its public alias so that both names refer to the same object.
        mutableErrorMessage = ObservableValue<String>()
        errorMessage = mutableErrorMessage

        mutableDismissEvent = ObservableValue<Any>()
        dismissEvent = mutableDismissEvent

        mutableResetEvent = ObservableValue<Any>()
        resetEvent = mutableResetEvent

        isVisible = z_2(
            VisibilityCallable(this)
        ).toLiveData()

        settingsState = P_2(
            settings,
            SettingsStateFunction(21, SettingsStateSelector(15))
        ).toLiveData()

        loadingState = P_2(
            settings,
            LoadingStateFunction(25, LoadingStateSelector(26))
        ).toLiveData()

        followState = P_2(
            settings,
            FollowStateFunction(23, FollowStateSelector(3))
        ).toLiveData()

        marketingState = P_2(
            settings,
            MarketingStateFunction(16, MarketingStateSelector(15))
        ).toLiveData()

        // Loading starts at the end of init, after every property has been assigned.
        val completable = loadNotificationSettings.repository.load()
        Timber.tag("NotificationSetting")
        // Errors while loading are only logged; completion needs no handling
        val observer = i_2(
            LogErrorConsumer(23, Timber.Forest::e),
            Ry.a_2.c
        )
        completable.a(observer)
        // Registering right after subscribing ties this subscription to the view model.
        addDisposable(observer)
    }

    private fun onError(e: Throwable) {
        // Timber.tag applies only to the next log call on this thread, so it must come directly
        // before Timber.e.
        Timber.tag("NotificationSetting")
        Timber.e(e)
        // The screen receives the converted text, not the throwable.
        val message = errorMessageConverter.getErrorMessage(e)
        // postValue may be called from a background thread. If several errors arrive before the
        // main thread runs, observers see only the last message.
        mutableErrorMessage.postValue(message)
    }

    override fun onReset() {
        // Only the reset event fires; no other state in the view model changes.
        EventUtils.call(mutableResetEvent)
    }

    override fun onDismiss() {
        // Only the dismiss event fires; no other state in the view model changes.
        EventUtils.call(mutableDismissEvent)
    }

    // Takes the current settings once, maps them to the new value and applies it
    override fun toggleAllNotification() {
        val useCase = updateAllNotification
        // Settings are read from this controller's own repository rather than from the source
        // shared by the state values.
        val current = useCase.repository.settings().w()
        val mapped = s_2(
            current,
            AllMapFunction(5, AllSelector(2))
        )
        val completable = n_2(
            mapped,
            AllCompletableFunction(3, UpdateAllLambda(useCase, 3))
        )
        // Errors are passed to onError, which logs them and posts a message to errorMessage.
        val observer = i_2(
            AllErrorConsumer(20, ::onError),
            Ry.a_2.c
        )
        completable.a(observer)
        addDisposable(observer)
    }

    /**
     * Uses the same read, map, update and subscribe order as toggleAllNotification, but with the
     * marketing controller and its own mapping and update functions.
     */
    override fun toggleMarketingNotification() {
        val useCase = updateMarketingOnlyNotification
        val current = useCase.repository.settings().w()
        val mapped = s_2(
            current,
            MarketingMapFunction(2, MarketingSelector(1))
        )
        val completable = n_2(
            mapped,
            MarketingCompletableFunction(3, UpdateMarketingLambda(useCase, 3))
        )
        val observer = i_2(
            MarketingErrorConsumer(16, ::onError),
            Ry.a_2.c
        )
        completable.a(observer)
        addDisposable(observer)
    }

    /**
     * Uses the same read, map, update and subscribe order as toggleAllNotification, but with the
     * shopping controller.
     */
    override fun toggleShoppingNotification() {
        val useCase = updateShoppingNotification
        val current = useCase.repository.settings().w()
        val mapped = s_2(
            current,
            ShoppingMapFunction(4, ShoppingSelector(1))
        )
        val completable = n_2(
            mapped,
            ShoppingCompletableFunction(3, UpdateShoppingLambda(useCase, 3))
        )
        val observer = i_2(
            ShoppingErrorConsumer(27, ::onError),
            Ry.a_2.c
        )
        completable.a(observer)
        addDisposable(observer)
    }

    /**
     * Uses the same read, map, update and subscribe order as toggleAllNotification, but with the
     * follow controller.
     */
    override fun toggleFollowNotification() {
        val useCase = updateFollowNotification
        val current = useCase.repository.settings().w()
        val mapped = s_2(
            current,
            FollowMapFunction(3, FollowSelector(0))
        )
        val completable = n_2(
            mapped,
            FollowCompletableFunction(1, UpdateFollowLambda(useCase, 2))
        )
        val observer = i_2(
            FollowErrorConsumer(17, ::onError),
            Ry.a_2.c
        )
        completable.a(observer)
        // As in every toggle, the observer is registered so its subscription stays tied to the
        // view model.
        addDisposable(observer)
    }
}
