package co.dalleno.notification.ui.settings.user.view.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import app.ui.binding7.ExpandedSettingsBinding
import app.ui.binding7.SwitchRowBinding
import co.dalleno.common.type.UserType
import co.dalleno.notification.ui.dialog.marketing.NotificationMarketingSettingDialogFragment
import co.dalleno.notification.ui.settings.user.viewmodel.NotificationSettingsViewModel

/**
 * Sends each row's click to its setting's toggle in the view model; the switch only shows the
 * stored value, which comes back through the state. Rows are wired for the sections the user type
 * shows, as [NotificationSettingsSectionsAggregator] lays them out.
 */
internal class NotificationSettingsClickHandler(
    private val viewModel: NotificationSettingsViewModel,
) {
    fun bind(binding: ExpandedSettingsBinding, userType: UserType) {
        binding.tagView.closeButton.setOnClickListener { it.findNavController().popBackStack() }
        binding.eighthRow.root.setOnClickListener { row ->
            // Turning marketing off asks first; turning it on needs no confirmation.
            if (binding.eighthRow.toggle.isChecked) {
                NotificationMarketingSettingDialogFragment()
                    .apply { onConfirm = viewModel::onMarketingPushToggled }
                    .show(row.findFragment<Fragment>().childFragmentManager, null)
            } else {
                viewModel.onMarketingPushToggled()
            }
        }
        binding.ninthRow.onClick(viewModel::onNightRecommendPushToggled)
        if (userType == UserType.GUEST) {
            return
        }
        binding.seventhRow.onClick(viewModel::onLivePushToggled)
        binding.eleventhRow.onClick(viewModel::onPostPushToggled)
        binding.fourteenthRow.onClick(viewModel::onStoryPushToggled)
        binding.fifteenthRow.onClick(viewModel::onWishPushToggled)
        binding.fifthRow.onClick(viewModel::onKeywordPushToggled)
        binding.thirteenthRow.onClick(viewModel::onShoppingPushToggled)
        binding.firstRow.onClick(viewModel::onCartPushToggled)
        binding.tenthRow.onClick(viewModel::onNoticePushToggled)
        if (userType.isInfluencer) {
            binding.thirdRow.onClick(viewModel::onFollowPushToggled)
            binding.secondRow.onClick(viewModel::onContentCommentPushToggled)
            binding.sixthRow.onClick(viewModel::onLikePushToggled)
            binding.fourthRow.onClick(viewModel::onInquiryPushToggled)
            binding.twelfthRow.onClick(viewModel::onReviewPushToggled)
        }
    }

    private fun SwitchRowBinding.onClick(toggle: () -> Unit) {
        root.setOnClickListener { toggle() }
    }
}
