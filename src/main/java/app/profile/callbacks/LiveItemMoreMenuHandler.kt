/*
 * Handles the more button on a live-tab item: it logs the click, then builds a
 * SelectorDialogFragment whose items depend on whether the loaded profile is the viewer's own and
 * on the content's state. There are three menus: a single emphasized item for own content that is
 * in ERROR and not completed, the common items plus one extra for another user's profile, and the
 * full owner menu otherwise. Each item pairs a string resource label from dialogShower's context
 * with a callable object built from dialogShower and ids or the detail.
 */
package app.profile.callbacks

import app.adapter.DialogFactory
import app.dispatch5.CardActionLambda
import app.lazy.factory.ContentScrollFunction
import app.lazy.factory.DispatchTask
import app.lazy.factory.LoginTaskRunnable
import app.lazy.factory.MultiBranchFunction
import app.lazy.factory.MultiStepFunction
import app.lazy.factory.MultiTaskFunction
import app.lazy.factory.ProfileContentActions
import app.lazy.factory.ProfileGameLambda
import app.lazy.factory.ProfileSwitchLambda
import show.grip.domain.model.ContentType
import show.grip.domain.model.ResourceState
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import profile.live.LiveTabItem
import analytics.AnalyticsEvent
import analytics.LogEvent

/**
 * 라이브 탭 아이템의 더보기 클릭 처리: 클릭 로그를 보내고,
 * 내 프로필 여부와 콘텐츠 상태에 맞는 메뉴 다이얼로그를 띄운다.
 */
internal class LiveItemMoreMenuHandler(
    private val owner: ProfileScreenDependencies,
) : Function3<Int, Boolean, LiveTabItem.LiveTabContent, Unit> {

    override fun invoke(position: Int, isTemp: Boolean, item: LiveTabItem.LiveTabContent) {
        val viewModel = owner.liveTabViewModel
        val detail = item.detail
        val contentId = detail.id

        // filterTags is "followed" only when isTemp is true; otherwise it is null.
        val logEvent = LogEvent(
            page = "profile",
            ref = item.viewId,
            makeName = "more",
            payload = AnalyticsEvent(
                path = "live",
                index = position,
                followingContentId = contentId,
                profileUserId = viewModel.profileUserId,
                filterTags = if (isTemp) "followed" else null
            )
        )
        viewModel.gripLogger.logClick(logEvent)

        val dialogShower = owner.liveTabDialogShower
        val profileVm = dialogShower.profileViewModel
        val currentContent = profileVm.getLoadedContent()
        // The click has already been logged, but no menu is shown when no profile content is
        // loaded.
        if (currentContent == null) return

        // Also stops when the loaded profile has no userId, because several menu actions below
        // take userId.
        val userId = profileVm.getLoadedContent()?.profile?.userId ?: return
        val supportFragmentManager = dialogShower.fragmentManagerProvider
        // All three conditions must hold. For example, own content in ERROR that is also marked
        // completed skips this branch and gets the full owner menu.
        if (currentContent.isMyProfile && !detail.isCompleted && detail.state == ResourceState.ERROR) {
            // 오류 상태의 내 콘텐츠에는 삭제 메뉴만 보여 준다
            val dialog = DialogFactory.create(SelectorDialogFragment.Companion)
            val label = dialogShower.getContext().getString(2132017796)
            val safeLabel = ProfileContentActions.emphasize(label)
            dialog.addItem(safeLabel, DispatchTask(dialogShower, userId, detail, 0))
            dialog.show(supportFragmentManager.invoke(), null)
            return
        }
        // A viewer of another user's profile gets the common items first, then one emphasized
        // action keyed by contentId.
        if (!currentContent.isMyProfile) {
            val dialog = SelectorDialogFragment()
            dialogShower.addCommonItems(dialog, detail)
            val label = dialogShower.getContext().getString(2132019003)
            val safeLabel = ProfileContentActions.emphasize(label)
            dialog.addItem(safeLabel, MultiTaskFunction(0, dialogShower, contentId))
            dialog.show(supportFragmentManager.invoke(), null)
            return
        }

        val dialog = DialogFactory.create(SelectorDialogFragment.Companion)
        // Channel content and other content get different first items with different labels, and
        // their callables take contentId and userId in different argument orders.
        if (item.isChannelContent) {
            val label = dialogShower.getContext().getString(2132019519)
            dialog.addItem(label, LoginTaskRunnable(0, dialogShower, contentId, userId))
        } else {
            val label = dialogShower.getContext().getString(2132018771)
            dialog.addItem(label, CardActionLambda(dialogShower, userId, contentId, 1))
        }
        val labelSwitch = dialogShower.getContext().getString(2132017741)
        dialog.addItem(labelSwitch, ProfileSwitchLambda(0, detail, dialogShower))
        val labelEdit = dialogShower.getContext().getString(2132017742)
        dialog.addItem(labelEdit, MultiBranchFunction(0, dialogShower, detail))
        // Only VIDEO_LIVE_VOD content gets this item, and its label switches on isHidden.
        if (detail.contentType == ContentType.VIDEO_LIVE_VOD) {
            val gameTitle = if (detail.isHidden) dialogShower.getContext().getString(2132017736)
            else dialogShower.getContext().getString(2132017737)
            dialog.addItem(gameTitle, ProfileGameLambda(0, dialogShower, detail))
        }
        // Items appear in the order they are added, so the common items sit after the
        // type-specific ones and before the pin and delete items.
        dialogShower.addCommonItems(dialog, detail)
        // isPinned chooses between two emphasized items, each built from detail.
        if (detail.isPinned) {
            val label = dialogShower.getContext().getString(2132017744)
            val safeLabel = ProfileContentActions.emphasize(label)
            dialog.addItem(safeLabel, MultiStepFunction(0, dialogShower, detail))
        } else {
            val label = dialogShower.getContext().getString(2132017738)
            val wrappedLabel = ProfileContentActions.emphasize(label)
            dialog.addItem(wrappedLabel, ContentScrollFunction(0, dialogShower, detail))
        }
        // Added last, reusing the label resource and the DispatchTask arguments from the
        // error-only menu above.
        val labelDelete = dialogShower.getContext().getString(2132017796)
        val safeLabelDelete = ProfileContentActions.emphasize(labelDelete)
        dialog.addItem(safeLabelDelete, DispatchTask(dialogShower, userId, detail, 0))
        // fragmentManagerProvider is invoked only at show time to obtain the manager.
        dialog.show(supportFragmentManager.invoke(), null)
    }
}
