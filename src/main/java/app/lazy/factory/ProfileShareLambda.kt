/*
 * Runs one of three actions chosen by kind, with text as the only string input. Kind 0 sends
 * ScheduleRemoveClicked for text through h_2.c on the live tab view model's scope. Kind 1 shares a
 * story through the share view model. Any other kind passes text to the login manage presenter's
 * select.
 */
package app.lazy.factory

import androidx.lifecycle.viewModelScope
import app.common2.EventUtils
import app.model5.InstargramShareDomain
import app.model6.PlaybackEntity
import app.model7.SocialShareTarget
import app.profile.filter.ScheduleRemoveClicked
import cB.h_2
import share.ui2.ShareViewModel
import show.grip.domain.model.ShareData
import show.grip.presentation.loginmanage.LoginManageFragment

class ProfileShareLambda(
    val text: String,
    val kind: Int,
    val owner: Any?
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val scheduleRemoveClicked = (owner as ProfileContentActions).liveTabViewModel
                val event = ScheduleRemoveClicked(scheduleRemoveClicked, text, null)
                val viewModelScope = scheduleRemoveClicked.viewModelScope
                val exceptionHandler = scheduleRemoveClicked.exceptionHandler
                h_2.c(viewModelScope, exceptionHandler, null, event, 2)
                Unit
            }
            1 -> {
                val liveData = owner as ShareViewModel
                val subject = liveData.shareItemSharedViewModel.subject
                val shareTarget = SocialShareTarget.Instagram2
                val shareType = ShareData.Type.INSTARGRAM
                // The share target pair is emitted before the type check, so subscribers see it
                // even when shareData is not a StoryShareData.
                subject.onNext(Pair(shareTarget, shareType))

                val shareData = liveData.shareData
                // Logging, entity insertion and the events below happen only for story share data.
                // Any other share data ends here with Unit.
                if (shareData is ShareData.StoryShareData) {
                    liveData.logStoryShare(shareTarget)
                    liveData.logShortsShare()

                    // The URL is built from the share type and text. The same user id, story id,
                    // URL and both bitmaps then go into the inserted entity.
                    val url = shareData.createUrl(shareType, text)
                    val userId = shareData.storyUserId
                    val storyId = shareData.storyId
                    val viewBitmap = shareData.viewBitmap
                    val backgroundBitmap = shareData.backgroundBitmap

                    InstargramShareDomain(userId, storyId, url, viewBitmap, backgroundBitmap)

                    val navigation = liveData.navigation
                    val instargramShareEntity = navigation.setInstargramShareArgument

                    val entity = PlaybackEntity.InstargramShareEntity(userId, storyId, url, viewBitmap, backgroundBitmap)
                    // Whatever insert returns is posted to durationEvents, and clickEvents is
                    // triggered after that.
                    val cloneEntry = instargramShareEntity.repository.insert(entity)

                    liveData.durationEvents.postValue(cloneEntry)
                    EventUtils.trigger(liveData.clickEvents)
                }
                Unit
            }
            else -> {
                val loginManageFragment = owner as LoginManageFragment
                val presenter = loginManageFragment.viewModel.presenter
                // The presenter receives text unchanged, and this branch returns Unit.
                presenter.select(text)
                Unit
            }
        }
    }
}
