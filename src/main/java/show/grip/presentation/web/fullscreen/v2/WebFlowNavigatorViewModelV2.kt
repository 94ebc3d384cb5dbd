/*
 * Implements the web flow's Navigator by turning each request from the page into a value posted on
 * its own SingleLiveEvent, which WebFlowFragmentV2 observes and maps to navigation. openWebUrl is
 * the only asynchronous path: it first looks up the content key with GetContentKeyWithCover and
 * passes the result to ContentKeyConsumer. The clear methods fire the payload-less back, refresh
 * and close events. Events are sent with postValue, so callers need not be on the main thread.
 */
package show.grip.presentation.web.fullscreen.v2

import utils.LiveDataUtils

import android.app.Application
import android.content.Intent

import disposable.DisposableUtils
import functions.RxConsumers
import fullscreenweb.FullScreenWebArgs
import history.HistoryTabArgs
import livedata.SingleLiveEvent
import profile.ProfileArgs
import app.data.dao.GetContentKeyWithCover
import app.viewmodel2.BaseViewModel as BaseAndroidViewModel
import webflow.ContentKeyConsumer

import show.grip.domain.model.AnimationType
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.presentation.quickcontentsplay.QuickContentsPlayEvent

class WebFlowNavigatorViewModelV2(
    application: Application,
    private val getContentKeyWithCover: GetContentKeyWithCover
) : BaseAndroidViewModel(application), WebFlowViewModel.Navigator {
    /**
     * The Any-typed events carry no payload; in this class they are only fired through
     * LiveDataUtils.call.
     */
    val backEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val newAnimationEvent: SingleLiveEvent<FullScreenWebArgs> = SingleLiveEvent()
    val defaultAnimationEvent: SingleLiveEvent<FullScreenWebArgs> = SingleLiveEvent()
    val profileEvent: SingleLiveEvent<ProfileArgs> = SingleLiveEvent()
    val closeEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val refreshEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val quickContentsPlayEvent: SingleLiveEvent<QuickContentsPlayEvent> =
        SingleLiveEvent()
    val intentEvent: SingleLiveEvent<Intent> = SingleLiveEvent()
    val historyTabEvent: SingleLiveEvent<HistoryTabArgs> = SingleLiveEvent()
    val contentIdEvent: SingleLiveEvent<Long> = SingleLiveEvent()

    /**
     * The nullable title and position go unchanged to ContentKeyConsumer together with this model;
     * lookup errors go to the default error consumer.
     */
    override fun openWebUrl(initialContentId: String, title: String?, position: Int?, webUrl: String) {
        val disposable = getContentKeyWithCover(initialContentId)
            .subscribe(ContentKeyConsumer(this, position, title, webUrl), RxConsumers.defaultOnError)
        // The subscription is kept in the shared disposables, so it ends together with the model's
        // other subscriptions.
        DisposableUtils.addTo(disposable, disposables)
    }

    override fun openProfile(param: OpenProfileWebCallbackData.Param) {
        val profile = ProfileArgs(param.userId, param.tab)
        profileEvent.postValue(profile)
    }

    override fun openFullScreen(
        contentId: Long,
        param: OpenFullScreenWebCallbackData.Param
    ) {
        val url = param.url
        val title = param.title
        val theme = param.theme
        // Only the button types are copied, and both the left and right buttons must be present on
        // the param.
        val leftButtonType = param.buttons.left.type
        val rightButtonType = param.buttons.right.type
        val config =
            FullScreenWebArgs(
                contentId = contentId,
                url = url,
                leftButtonType = leftButtonType,
                rightButtonType = rightButtonType,
                theme = theme,
                title = title
            )
        // For example, an animation of NEW posts to newAnimationEvent, and any other value posts
        // the same args to defaultAnimationEvent.
        if (AnimationType.NEW == param.animation) {
            newAnimationEvent.postValue(config)
        } else {
            defaultAnimationEvent.postValue(config)
        }
    }

    override fun openContentById(contentId: Long) {
        contentIdEvent.postValue(contentId)
    }

    /**
     * The name says clear, but this fires backEvent, which the fragment handles with onBackEvent.
     */
    override fun clearBackEvent() {
        LiveDataUtils.call(backEvent)
    }

    override fun openIntent(intent: Intent) {
        intentEvent.postValue(intent)
    }

    override fun clearRefreshEvent() {
        LiveDataUtils.call(refreshEvent)
    }

    override fun clearCloseEvent() {
        LiveDataUtils.call(closeEvent)
    }

    override fun openHistoryTab(pageTabType: MyHistoryPageTabType) {
        historyTabEvent.postValue(HistoryTabArgs(pageTabType))
    }
}
