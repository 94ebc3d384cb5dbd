/*
 * Implements the web flow's `Navigator` by turning each navigation request into a one-shot
 * `SingleLiveEvent` that a host screen observes. Requests that carry data mostly use `postValue`,
 * which may be called from any thread. Requests without data emit through `LiveDataUtils.emit`.
 * `loadContentWithCover` is the only asynchronous path: it resolves a content key through
 * `getContentKeyWithCover` and keeps the subscription in `compositeDisposable`, tying it to the
 * view model's lifetime.
 */
package show.grip.presentation.web.fullscreen.v1

import af.LiveDataUtils
import android.app.Application
import android.content.Intent
import df.DisposableUtils
import ee1.FullScreenWebArgs
import app.data.dao.GetContentKeyWithCover
import oe.BaseAndroidViewModel
import s81.MyHistoryArgs
import show.grip.domain.model.AnimationType
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.presentation.quickcontentsplay.QuickContentsPlayEvent
import wd1.ProfileArgs
import livedata.SingleLiveEvent

class WebFlowNavigatorViewModel(
    application: Application,
    val getContentKeyWithCover: GetContentKeyWithCover,
) : BaseAndroidViewModel(application), WebFlowFullscreenViewModel.Navigator {
    val closeEvent = SingleLiveEvent<Any>()
    val openFullScreenEvent = SingleLiveEvent<FullScreenWebArgs>()
    val openFullScreenAnimatedEvent = SingleLiveEvent<FullScreenWebArgs>()
    val profileEvent = SingleLiveEvent<ProfileArgs>()
    val backEvent = SingleLiveEvent<Any>()
    val refreshEvent = SingleLiveEvent<Any>()
    val quickPlayEvent = SingleLiveEvent<QuickContentsPlayEvent>()
    val intentEvent = SingleLiveEvent<Intent>()
    val historyEvent = SingleLiveEvent<MyHistoryArgs>()
    val userIdEvent = SingleLiveEvent<Long>()

    /**
     * For example, if the lookup returns a null cover URL and `contentImgUrl` is "a.jpg", the
     * emitted event uses "a.jpg"; `coverImgId` and `webUrl` pass through unchanged.
     */
    override fun loadContentWithCover(initialContentId: String, contentImgUrl: String?, coverImgId: Int?, webUrl: String) {
        // The result is assigned with `value` rather than `postValue`, unlike the other events in
        // this class.
        DisposableUtils.addTo(
            getContentKeyWithCover.invoke(initialContentId).subscribe { (contentId, userId, coverImgUrl) ->
                quickPlayEvent.value = QuickContentsPlayEvent(
                    contentId = contentId,
                    userId = userId,
                    coverImgUrl = coverImgUrl ?: contentImgUrl,
                    coverImgId = coverImgId,
                    webUrl = webUrl
                )
            },
            compositeDisposable
        )
    }

    override fun openProfile(param: OpenProfileWebCallbackData.Param) {
        profileEvent.postValue(
            ProfileArgs(param.userId, param.tab)
        )
    }

    override fun openFullScreen(id: Long, param: OpenFullScreenWebCallbackData.Param) {
        with(param) {
            // Only the type of each side button is taken from `param.buttons`; the rest of the
            // button data is dropped.
            val data = FullScreenWebArgs(
                id,
                url,
                buttons.left.type,
                buttons.right.type,
                theme,
                title,
            )

            // `AnimationType.NEW` goes to `openFullScreenEvent`, and every other animation type
            // goes to `openFullScreenAnimatedEvent`.
            if (animation == AnimationType.NEW) {
                openFullScreenEvent.postValue(data)
            } else {
                openFullScreenAnimatedEvent.postValue(data)
            }
        }
    }

    override fun postUserId(userId: Long) {
        userIdEvent.postValue(userId)
    }

    override fun onClose() {
        // Close, refresh and back carry no payload; observers react only to the emission itself.
        LiveDataUtils.emit(closeEvent)
    }

    override fun launchIntent(intent: Intent) {
        intentEvent.postValue(intent)
    }

    override fun onRefresh() {
        LiveDataUtils.emit(refreshEvent)
    }

    override fun onBack() {
        LiveDataUtils.emit(backEvent)
    }

    override fun openHistory(type: MyHistoryPageTabType) {
        historyEvent.postValue(MyHistoryArgs(type))
    }
}
