/*
 * Turns the web flow's navigation requests, each a Navigator method, into single-shot events that
 * a host screen observes. Each method builds the destination's arguments from its parameters and
 * posts them on its own event, so only the host performs navigation. Full-screen pages choose
 * between two events by their requested animation. One path is asynchronous: showToast runs a
 * content-key fetch and hands the result to a consumer that holds this view model.
 */
package show.grip.presentation.web.dialog

import app.provider.GarteToFragmentArgs
import android.app.Application
import android.content.Intent
import app.usecase.ContentFetchUseCase as GetContentKeyWithCover
import app.common2.EventUtils
import show.grip.domain.model.AnimationType
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.nav.history.MyHistoryNavDestFragmentArgs
import webflow.dialog.QuickContentsPlayConsumer
import app.rx.adapter.WebFragmentNavArgs
import app.viewmodel2.BaseViewModel
import livedata.SingleLiveEvent
import app.convert.addToDisposables

class WebFlowDialogNavigatorViewModel(
    application: Application,
    val getContentKeyWithCover: GetContentKeyWithCover
) : BaseViewModel(application), WebFlowDialogContract.Navigator {

    /**
     * Receives full-screen web destinations from openFullScreen unless the requested animation is
     * NEW.
     */
    val dialogNavEvent: SingleLiveEvent<WebFragmentNavArgs> = SingleLiveEvent()

    // The web flow's dialog events that a host screen (the live cast screen) observes.
    val showDialogEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val closeDialogEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val actionWithFallbackEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val sampleToastMessage: SingleLiveEvent<Any> = SingleLiveEvent()
    val postReward: SingleLiveEvent<Any> = SingleLiveEvent()
    val attendanceReward: SingleLiveEvent<Any> = SingleLiveEvent()
    val commonConfirmDialog: SingleLiveEvent<Any> = SingleLiveEvent()

    /**
     * Receives the same arguments as dialogNavEvent when the animation is NEW.
     */
    val newAnimationNavEvent: SingleLiveEvent<WebFragmentNavArgs> = SingleLiveEvent()

    val profileNavEvent: SingleLiveEvent<UserPageNavDestFragmentArgs> = SingleLiveEvent()

    val cartNavEvent: SingleLiveEvent<WebFragmentArgs> = SingleLiveEvent()

    val dismissEvent: SingleLiveEvent<Any> = SingleLiveEvent()

    val quickContentsEvent: SingleLiveEvent<QuickContentsPlayNavDestFragmentArgs> = SingleLiveEvent()

    val productContentEvent: SingleLiveEvent<GarteToFragmentArgs> = SingleLiveEvent()

    val intentEvent: SingleLiveEvent<Intent> = SingleLiveEvent()

    val historyTabEvent: SingleLiveEvent<MyHistoryNavDestFragmentArgs> = SingleLiveEvent()

    /**
     * Carries the count passed to openGroup unchanged.
     */
    val tokenCountEvent: SingleLiveEvent<Long> = SingleLiveEvent()

    /** A web page dialog asks to be closed; the host closes the web page dialog on top. */
    val backEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    override fun openHistoryPage(type: MyHistoryPageTabType) {
        // Each open method builds its destination's args in field order from its parameters and
        // hands them to the host through its own event; none of them navigates itself.
        MyHistoryNavDestFragmentArgs(
            type
        ).apply {
            historyTabEvent.postValue(this)
        }
    }

    override fun openProfile(param: OpenProfileWebCallbackData.Param) {
        UserPageNavDestFragmentArgs(
            param.userId,
            param.tab
        ).apply {
            profileNavEvent.postValue(this)
        }
    }

    override fun openLinkWithTitle(productId: String, contentId: String) {
        GarteToFragmentArgs(
            productId,
            contentId
        ).apply {
            productContentEvent.postValue(this)
        }
    }

    /**
     * For example, a param with animation NEW and url U posts Default args with the given id,
     * title, theme and left and right button types, plus FromUrl(U), on newAnimationNavEvent; any
     * other animation posts the identical arguments on dialogNavEvent.
     */
    override fun openFullScreen(id: Long, param: OpenFullScreenWebCallbackData.Param) {
        WebFragmentNavArgs(
            WebFragmentArgs.Default(
                id,
                param.title,
                theme = param.theme,
                leftButtonType = param.buttons.left.type,
                rightButtonType = param.buttons.right.type
            ),
            WebDestinationType.FromUrl(
                param.url
            )
        ).run {
            when (param.animation) {
                AnimationType.NEW -> newAnimationNavEvent.postValue(this)
                else -> dialogNavEvent.postValue(this)
            }
        }
    }

    override fun startIntent(intent: Intent) {
        intentEvent.postValue(intent)
    }

    override fun showToast(initialContentId: String, quickContentId: String?, theme: Int?, webUrl: String) {
        // The fetch result goes to a QuickContentsPlayConsumer holding this view model together
        // with the theme, quick content id and web URL; the subscription joins the view model's
        // disposables.
        getContentKeyWithCover.execute(initialContentId)
            .subscribe(QuickContentsPlayConsumer(this, theme, quickContentId, webUrl))
            .addToDisposables(disposables)
    }

    override fun closeDialog() {
        EventUtils.postNullValue(dismissEvent)
    }

    override fun goBack() {
        backEvent.postValue(Unit)
    }

    override fun dismiss() {
        // Posts the fixed WebFragmentArgs.Cart on cartNavEvent; no dialog is closed here.
        cartNavEvent.postValue(WebFragmentArgs.Cart)
    }

    override fun openGroup(count: Long) {
        tokenCountEvent.postValue(count)
    }
}
