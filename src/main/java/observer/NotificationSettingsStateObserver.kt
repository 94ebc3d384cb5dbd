package observer

import app.ui.binding7.ExpandedSettingsBinding
import co.dalleno.common.type.UserType
import co.dalleno.notification.ui.settings.user.view.fragment.NotificationSettingsClickHandler
import co.dalleno.notification.ui.settings.user.view.fragment.NotificationSettingsSectionsAggregator
import usertype.state.UserTypeState

/**
 * Shows the notification settings state: the sections and clicks for the user type, then each
 * row's switch once the settings are loaded. Rows of sections the user type does not show are left
 * as they are.
 */
internal class NotificationSettingsStateObserver(
    private val clickHandler: NotificationSettingsClickHandler,
    private val sections: NotificationSettingsSectionsAggregator,
    private val binding: () -> ExpandedSettingsBinding?,
) {
    fun onChanged(state: UserTypeState) {
        // Collected on the fragment's lifecycle: without a view there is nothing to show.
        val binding = binding() ?: return
        when (state) {
            UserTypeState.Loading -> Unit
            is UserTypeState.LoadUserType -> show(binding, state.userType)
            is UserTypeState.Done -> {
                show(binding, state.userType)
                binding.loadingBar.hide()
                val common = state.notificationSettings.common
                binding.eighthRow.toggle.isChecked = common.isMarketingPush
                // The night setting shows on only while marketing is on, and is dimmed and
                // disabled while it is off.
                binding.ninthRow.toggle.isChecked = common.isNightRecommendPush && common.isMarketingPush
                binding.ninthRow.root.isEnabled = common.isMarketingPush
                binding.ninthRow.toggle.alpha = if (common.isMarketingPush) 1.0f else 0.6f
                val userType = state.userType
                if (userType != UserType.GUEST) {
                    binding.seventhRow.toggle.isChecked = common.isLivePush
                    binding.eleventhRow.toggle.isChecked = common.isPostPush
                    binding.fourteenthRow.toggle.isChecked = common.isStoryPush
                    binding.fifteenthRow.toggle.isChecked = common.isWishPush
                    binding.fifthRow.toggle.isChecked = common.isKeywordPush
                    binding.thirteenthRow.toggle.isChecked = common.isShoppingPush
                    binding.firstRow.toggle.isChecked = common.isCartPush
                    binding.tenthRow.toggle.isChecked = common.isNoticePush
                    if (userType.isInfluencer) {
                        val influencer = state.notificationSettings.influencer
                        binding.thirdRow.toggle.isChecked = influencer.isFollowPush
                        binding.secondRow.toggle.isChecked = influencer.isContentCommentPush
                        binding.sixthRow.toggle.isChecked = influencer.isLikePush
                        binding.fourthRow.toggle.isChecked = influencer.isInquiryPush
                        binding.twelfthRow.toggle.isChecked = influencer.isReviewPush
                    }
                }
            }
        }
    }

    private fun show(binding: ExpandedSettingsBinding, userType: UserType) {
        sections.show(binding, userType)
        clickHandler.bind(binding, userType)
    }
}
