/*
 * Implements the WebFlowNavigator requests coming from web pages by posting each one as an event
 * with ready-built navigation arguments, which WebFlowFragment observes and acts on. Because it
 * uses postValue, the requests may come from any thread, and delivery happens later on the main
 * thread. Only showShareDialog does work of its own: it loads a content key and hands the result
 * to QuickContentsPlayConsumer, and that subscription is kept in disposables.
 */
package show.grip.presentation.web.fullscreen

import android.app.Application
import android.content.Intent
import app.common2.EventUtils
import app.nav.history.MyHistoryNavDestFragmentArgs
import livedata.SingleLiveEvent as ObservableValue
import app.provider.GarteToFragmentArgs
import app.convert.addToDisposables
import show.grip.domain.model.AnimationType
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import app.usecase.ContentFetchUseCase as GetContentKeyWithCover
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.QuickContentsPlayConsumer
import app.rx.adapter.WebFragmentNavArgs

/**
 * Obtained through activityViewModels, so one instance and its events are shared by every
 * WebFlowFragment in the activity.
 * Its navigation events are one-off (SingleLiveEvent): a web page whose view is made again (coming
 * back to it) does not repeat the last one.
 */
class WebFlowNavigatorViewModel(
    application: Application,
    private val getContentKeyWithCover: GetContentKeyWithCover
) : BaseViewModel(application), WebFlowViewModel.WebFlowNavigator {

    /**
     * Events typed Any? carry no payload and are fired with EventUtils.postNullValue, because only
     * the signal matters.
     */
    val finishEvent: ObservableValue<Any?> = ObservableValue()
    val profileEvent: ObservableValue<UserPageNavDestFragmentArgs?> = ObservableValue()
    val fullScreenEvent: ObservableValue<WebFragmentNavArgs?> = ObservableValue()
    val fullScreenAnimatedEvent: ObservableValue<WebFragmentNavArgs?> = ObservableValue()
    val backEvent: ObservableValue<Any?> = ObservableValue()
    val refreshEvent: ObservableValue<Any?> = ObservableValue()
    val quickContentsPlayEvent: ObservableValue<QuickContentsPlayNavDestFragmentArgs?> = ObservableValue()
    val productDetailEvent: ObservableValue<GarteToFragmentArgs?> = ObservableValue()
    val intentEvent: ObservableValue<Intent?> = ObservableValue()
    val myHistoryTabEvent: ObservableValue<MyHistoryNavDestFragmentArgs?> = ObservableValue()
    /**
     * Carries the id from openContents; WebFlowFragment reacts by waiting for the next scheme
     * state and then navigating to the main graph.
     */
    val userIdEvent: ObservableValue<Long?> = ObservableValue()
    val isShowingMessage: androidx.lifecycle.MediatorLiveData<Boolean?> = androidx.lifecycle.MediatorLiveData()

    override fun openHistoryPage(type: MyHistoryPageTabType) {
        val args = MyHistoryNavDestFragmentArgs(type)
        myHistoryTabEvent.postValue(args)
    }

    override fun openProfile(param: OpenProfileWebCallbackData.Param) {
        val args = UserPageNavDestFragmentArgs(
            param.userId,
            param.tab
        )
        profileEvent.postValue(args)
    }

    override fun openLink(productId: String, contentId: String) {
        productDetailEvent.postValue(GarteToFragmentArgs(productId, contentId))
    }

    /**
     * The content id becomes the new page's groupId, and the page URL becomes a FromUrl
     * destination.
     */
    override fun openFullScreen(contentId: Long, param: OpenFullScreenWebCallbackData.Param) {
        val webFlowArgs = WebFragmentArgs.Default(
            groupId = contentId,
            theme = param.theme,
            leftButtonType = param.buttons.left.type,
            rightButtonType = param.buttons.right.type,
            title = param.title
        )

        val args = WebFragmentNavArgs(webFlowArgs, WebDestinationType.FromUrl(param.url))
        // Example: an animation of NEW posts to fullScreenAnimatedEvent, which gives the slide-in
        // navigation; any other value posts to fullScreenEvent, which uses no custom animation.
        if (param.animation == AnimationType.NEW) {
            fullScreenAnimatedEvent.postValue(args)
        } else {
            fullScreenEvent.postValue(args)
        }
    }

    override fun close() {
        // WebFlowFragment pops the back stack on this event, the same as on goBack.
        EventUtils.postNullValue(finishEvent)
    }

    override fun startActivity(intent: Intent) {
        intentEvent.postValue(intent)
    }

    override fun showShareDialog(initialContentId: String, title: String?, thumbnail: Int?, webUrl: String) {
        // The subscription is added to disposables, so it is disposed together with them.
        getContentKeyWithCover.execute(initialContentId)
            .subscribe(QuickContentsPlayConsumer(this, thumbnail, title, webUrl))
            .addToDisposables(disposables)
    }

    override fun goBack() = EventUtils.postNullValue(backEvent)

    /**
     * Asks the screen to reload; as with back, only the signal matters.
     */
    fun onRefresh() = EventUtils.postNullValue(refreshEvent)

    /**
     * Finishing the flow does not close the screen; it opens the cart as a plain full-screen web
     * destination with no referrer.
     */
    override fun finishFlow() {
        fullScreenEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.Cart,
                WebDestinationType.Cart(Referrer.None)
            )
        )
    }

    override fun openContents(userId: Long) {
        userIdEvent.postValue(userId)
    }
}
