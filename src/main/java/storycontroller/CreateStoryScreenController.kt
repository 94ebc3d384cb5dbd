package storycontroller

import app.ui.binding2.SearchScreenBinding
import app.ui.binding2.SwitchItemBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.create.viewmodel.CreateStoryViewModel

/**
 * Hands the story editor's clicks to its view model: back, register (with the notification
 * switch's state), product selection, live reservation and the notification switch.
 */
class CreateStoryScreenController(
    val bindingProvider: () -> SearchScreenBinding,
    val adapter: CreateStoryImageAdapter,
    val viewModel: CreateStoryViewModel,
    val brabeLia: CommonBrabeLiaViewModel,
) {
    fun onBack() = viewModel.onBackClicked()

    fun onHeader(binding: SearchScreenBinding) = viewModel.onRegisterButtonClicked(binding.filters.toggle.isChecked)

    fun onFooter() = viewModel.onProductSelectionClicked()

    fun onFilters() = viewModel.onLiveReservationClicked()

    /** The row toggles the switch; the view model saves the new state. */
    fun onOptionSwitch(optionSwitch: SwitchItemBinding) = viewModel.onNotificationChanged(!optionSwitch.toggle.isChecked)
}
