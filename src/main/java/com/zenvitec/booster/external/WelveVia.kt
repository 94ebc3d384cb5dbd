/*
 * Serves as a single process-wide entry point. init() builds a Dagger component graph and creates
 * the one live instance, whose constructor injects the lateinit collaborators. Once an instance
 * exists, UI, event and push-notification calls are routed to those collaborators or to static
 * helpers. setUser() keeps the current user in the companion, publishes login state through a
 * BehaviorSubject and builds user-scoped components from the graph that init() made, so init()
 * must run first. Most companion methods log a warning, or return false, when there is no
 * instance, and destroy() cancels pending event sends and drops the instance.
 */
package com.zenvitec.booster.external

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.util.Log
import android.util.Patterns
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.external.campaign.OptInMarketingCampaignMoveButtonClickListener
import com.zenvitec.booster.internal.di.WelveViaComponent
import com.zenvitec.booster.internal.di.WelveViaScope
import com.zenvitec.booster.internal.di.DaggerWelveViaComponent
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.WelveViaCampaign
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.SendEvent
import com.zenvitec.booster.internal.feature.event.infrastructure.EventValueMapper
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource
import com.zenvitec.booster.internal.feature.user.domain.SetUserProfileEventValuesKey
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.log.LogMessage
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * The constructor is private, so an instance comes only from init(), which stores it in the
 * companion; getInstance() throws until that has happened.
 */
@WelveViaScope
class WelveVia private constructor(context: Context, welveViaConfig: WelveViaConfig) {
    @Inject
    internal lateinit var authorizationTokenManager: AuthorizationTokenManager

    @Inject
    internal lateinit var localUserDataSource: LocalUserDataSource

    @Inject
    internal lateinit var errorTracker: SentryLight

    @Inject
    internal lateinit var fetchWelveViaConfig: FetchWelveViaConfig

    @Inject
    internal lateinit var sendEvent: SendEvent

    @Inject
    internal lateinit var fcmNotificationHandler: FCMNotificationHandler

    @Inject
    internal lateinit var pageNavigator: PageNavigator

    @Inject
    internal lateinit var inAppMessageNavigator: InAppMessageNavigator

    /**
     * Turns caller-supplied Map or JSONObject values into event values; both sendEvent overloads
     * go through it.
     */
    internal val eventValueMapper = EventValueMapper()

    /**
     * Holds in-flight sendEvent subscriptions, and destroy() clears it to dispose any that are
     * still pending.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Infix and binds tighter than !=, so this reads as (flags and FLAG_DEBUGGABLE) != 0. It is
     * true only for debuggable builds, where init and setUser throw on misuse instead of just
     * logging.
     */
    private val isDebuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    init {
        val baseUrl = ServerUrlSettings.get(ServerDomain.BOOSTER_API, "/").url
        // Writes the companion-level component, so each init replaces the graph that setUser later
        // uses to build user components.
        welveViaComponent = DaggerWelveViaComponent.builder()
            .applicationContext(context)
            .appKey(welveViaConfig.appKey)
            .baseUrl(baseUrl)
            .unitId(welveViaConfig.unitId)
            .build()
        // Must follow build(), because the lateinit fields stay unset until this call.
        welveViaComponent.inject(this)

        // The tracker is static and receives the same graph, and the listener methods below mutate
        // its shared state.
        UserEventTracker.init(welveViaComponent)
    }

    /**
     * Sends an app-wide broadcast with the action string and the tag as an extra; whatever
     * receivers are registered for that action decide what to finish.
     */
    fun finishActivity(context: Context, tag: WelveViaActivityTag) {
        context.sendBroadcast(Intent("BUZZ_BOOSTER_FINISH_ACTIVITY").apply {
            putExtra("BUZZ_BOOSTER_ACTIVITY", tag)
        })
    }

    /**
     * Listeners live on the static tracker, so destroy() does not remove them; they stay until
     * removeUserEventListener is called.
     */
    fun addUserEventListener(listener: UserEventListener) {
        UserEventTracker.listeners.add(listener)
    }

    fun removeUserEventListener(listener: UserEventListener) {
        UserEventTracker.listeners.remove(listener)
    }

    fun showCampaign(activity: Activity, campaignId: String) {
        WelveViaCampaign.showCampaign(activity, campaignId)
    }

    fun addPageSessionListener(page: Page, listener: WelveViaPageSessionListener) {
        UserEventTracker.addPageSessionListener(page, listener)
    }

    fun showNaverPayExchange(activity: Activity) {
        ExternalPointExchangeActivity.startActivity(activity)
    }

    fun removePageSessionListener(page: Page, listener: WelveViaPageSessionListener) {
        UserEventTracker.removePageSessionListener(page, listener)
    }

    fun showHome(activity: Activity) {
        WelveViaCampaign.showHome(activity)
    }

    /**
     * Needs a user set through setUser; without one, nothing opens and only a warning is logged.
     */
    fun showInAppMessage(activity: Activity) {
        user?.let { user ->
            inAppMessageNavigator.navigate(activity, user.userId)
        } ?: BuzzLog.w("WelveVia", "User is not initialized. Call WelveVia.setUser(user:)")
    }

    fun showCampaign(activity: Activity, campaignType: CampaignType) {
        WelveViaCampaign.showCampaign(activity, campaignType)
    }

    /**
     * Unlike showInAppMessage, this does not check for a user first.
     */
    fun showPage(activity: Activity, pageId: String) {
        pageNavigator.navigate(activity, pageId)
    }

    fun setOptInMarketingCampaignMoveButtonClickListener(listener: OptInMarketingCampaignMoveButtonClickListener) {
        WelveViaCampaign.setOptInMarketingCampaignMoveButtonClickListener(listener)
    }

    fun setOptInMarketingMoveButtonIsEnabled(isEnabled: Boolean) {
        WelveViaCampaign.setOptInMarketingMoveButtonIsEnabled(isEnabled)
    }

    fun removeOptInMarketingCampaignMoveButtonClickListener() {
        WelveViaCampaign.removeOptInMarketingCampaignMoveButtonClickListener()
    }

    fun sendEvent(name: String) {
        this.sendEvent(name, emptyMap())
    }

    fun sendEvent(name: String, values: Map<String, Any>) {
        // The user is read once, so a setUser call during the asynchronous config fetch does not
        // change the user id put into the event.
        val currentUser = user
        if (currentUser == null) {
            BuzzLog.w("WelveVia", "User is not initialized. Call WelveVia.setUser(user:)")
            return
        }
        // doFinally can run on the io thread before subscribe() returns the disposable, so the
        // reference is filled afterwards and read there only if already set.
        val pending = AtomicReference<Disposable>()
        fetchWelveViaConfig()
            // Only sent while the fetched config has the SDK enabled
            .filter { it.sdkEnable }
            .subscribeOn(Schedulers.io())
            .doFinally { pending.get()?.let { compositeDisposable.delete(it) } }
            .subscribe(
                {
                    // Built from the captured user's id, the event name and the mapped values.
                    val event = Event(
                        currentUser.userId,
                        name,
                        eventValueMapper.eventValuesFrom(values)
                    )
                    // This invokes the injected SendEvent field, not this method.
                    sendEvent.invoke(event)
                    BuzzLog.d("WelveVia", "sendEvent: $event")
                },
                { BuzzLog.e("WelveVia", it) }
            ).also {
                // Kept so destroy() can cancel pending sends, and dropped once the send finishes.
                pending.set(it)
                compositeDisposable.add(it)
                // If the stream finished before the disposable was stored, doFinally found nothing
                // to delete, so a disposable that is already finished is removed here instead.
                if (it.isDisposed) compositeDisposable.delete(it)
            }
    }

    /**
     * Converts the JSON into a map first and reuses the Map overload, so the user check and the
     * config filter apply in the same way.
     */
    fun sendEvent(name: String, values: JSONObject) {
        this.sendEvent(name, eventValueMapper.eventValuesFrom(values))
    }

    companion object {
        /**
         * Volatile so that companion methods on any thread see the instance last written by init
         * or destroy.
         */
        @Volatile
        private var instance: WelveVia? = null
        /**
         * New subscribers get the current state at once; it reads false until setUser is called
         * with a non-null user.
         */
        private val userLoggedInSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

        @JvmStatic
        internal fun isUserLoggedIn(): Observable<Boolean> = userLoggedInSubject

        /**
         * Reading this before the first init() throws UninitializedPropertyAccessException.
         */
        internal lateinit var welveViaComponent: WelveViaComponent
        /**
         * Both user-scoped components are null while no user is set, and every non-null setUser
         * rebuilds them.
         */
        internal var userComponent: UserComponent? = null
        internal var referralComponent: ReferralComponent? = null

        /**
         * Kept in the companion rather than the instance, so destroy() and a later init() leave
         * the current user in place.
         */
        internal var user: WelveViaUser? = null

        @JvmStatic
        fun setUser(user: WelveViaUser?) {
            if (user == null) {
                BuzzLog.d("WelveVia", "setUser(null) and destroy user related components")
                // The previous user's push token is deleted only when a user, its id and an
                // instance all exist.
                this.user?.let { currentUser ->
                    currentUser.userId?.let { userId ->
                        instance?.fcmNotificationHandler?.deleteToken(userId)
                    }
                }
                this.user = null
                userLoggedInSubject.onNext(false)
                WelveViaCampaign.destroy()

                userComponent = null
                referralComponent = null

                // Clears the user id from the error tracker, so later errors are not tied to the
                // user who logged out.
                instance?.errorTracker?.userId = null
            } else {
                this.user = user

                if (isInitialized() && instance?.isDebuggable == true) {
                    if (Patterns.EMAIL_ADDRESS.matcher(user.userId).matches()) {
                        throw RuntimeException("User Id must not be email address")
                    }
                }

                userLoggedInSubject.onNext(true)
                // Uses the lateinit welveViaComponent, so calling setUser with a non-null user
                // before init() throws UninitializedPropertyAccessException.
                userComponent = welveViaComponent.userComponent()
                    .userId(user.userId)
                    .build()
                // Derived from the user component just built, so both components belong to the
                // same user id.
                referralComponent = userComponent!!.referralComponent().build()
                WelveViaCampaign.init(userComponent!!)
                // Compared with != (equals) against the stored user, so setting the same user on
                // each start sends no profile event, while any change in equality sends one.
                val oldUser = instance?.localUserDataSource?.getUser()
                if (oldUser != user) {
                    // Sends the user's properties plus the opt-in flag as a string when it is
                    // non-null. sendEvent reads the companion user set above, so the event carries
                    // the new user's id.
                    instance?.sendEvent("bb_set_user_profile", user.properties.toMutableMap().apply {
                        user.isOptInToMarketing?.let {
                            this[SetUserProfileEventValuesKey.OPT_IN_MARKETING.key] = it.toString()
                        }
                    })
                }
                // Saved after the comparison, so the next setUser compares against this user.
                instance?.localUserDataSource?.setUser(user)

                instance?.errorTracker?.userId = user.userId

                BuzzLog.d("WelveVia", "setUser($user) and initialized user related components")
            }
        }

        @JvmStatic
        fun getInstance(): WelveVia = instance ?: throw RuntimeException("WelveVia is not initialized")

        @JvmStatic
        fun init(context: Context, welveViaConfig: WelveViaConfig) {
            // A second init logs an error through android Log and throws only in debuggable
            // builds; otherwise execution goes on and the new instance replaces the old one.
            if (isInitialized()) {
                Log.e(
                    "WelveVia",
                    "WelveVia.init() must be called only once. ZenvitecSdk.init() is already calling it internally, so you don't need to call it manually."
                )

                if (instance?.isDebuggable == true) {
                    throw RuntimeException("WelveVia.init() must be called only once. ZenvitecSdk.init() is already calling it internally, so you don't need to call it manually.")
                }
            }
            // After this call BuzzLog output is disabled, which is why the re-init message above
            // goes through android Log.
            BuzzLog.setEnabled(false)
            // Only the assignment is synchronized; the isInitialized check above runs outside the
            // lock.
            synchronized(this) {
                instance = WelveVia(context, welveViaConfig)
            }
        }

        @JvmStatic
        fun destroy() {
            // Disposes pending sendEvent subscriptions. The user, the user components and
            // welveViaComponent are left as they are.
            instance?.compositeDisposable?.clear()
            instance = null
        }

        @JvmStatic
        fun setFCMToken(token: String) {
            // With no instance, the token is dropped and not kept for a later init; only a warning
            // is logged.
            instance?.fcmNotificationHandler?.setToken(token)
                ?: BuzzLog.w("WelveVia", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun setAuthorizationToken(token: String) {
            instance?.authorizationTokenManager?.setAuthorization(token)
                ?: BuzzLog.w("WelveVia", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun handleNotification(activity: Activity) {
            instance?.fcmNotificationHandler?.handleBackgroundNotificationClick(activity)
                ?: BuzzLog.w("WelveVia", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun hasUnhandledNotificationClick(activity: Activity): Boolean {
            // Returns false when no instance exists, after logging a warning.
            return instance?.fcmNotificationHandler?.hasUnhandledNotificationClick(activity)
                ?: false.also { BuzzLog.w("WelveVia", LogMessage.nullSDKInstance()) }
        }

        @JvmStatic
        fun isWelveViaNotification(map: Map<String, String>): Boolean {
            return instance?.fcmNotificationHandler?.isWelveViaNotification(map)
                ?: false.also { BuzzLog.w("WelveVia", LogMessage.nullSDKInstance()) }
        }

        @JvmStatic
        fun handleNotification(map: Map<String, String>) {
            instance?.fcmNotificationHandler?.handleForegroundNotification(map)
                ?: BuzzLog.w("WelveVia", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun handleNotification(activity: Activity, intent: Intent) {
            instance?.fcmNotificationHandler?.handleBackgroundNotificationClick(activity, intent)
                ?: BuzzLog.w("WelveVia", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun hasUnhandledNotificationClick(intent: Intent): Boolean {
            return instance?.fcmNotificationHandler?.hasUnhandledNotificationClick(intent)
                ?: false.also { BuzzLog.w("WelveVia", LogMessage.nullSDKInstance()) }
        }

        /**
         * Returns null when no user is set, and needs no instance.
         */
        @JvmStatic
        fun getBannerFragment(listener: BannerFragmentListener): BannerFragment? =
            user?.let { BannerFragment.newInstance(listener) }

        @JvmStatic
        fun isInitialized(): Boolean = null != instance
    }
}
