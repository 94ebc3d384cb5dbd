package app.story.create

import app.story.ui3.CreateStoryUiState
import app.ui.binding2.SearchScreenBinding
import co.dalleno.story.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import storycontroller.CreateStoryImageAdapter

/**
 * Keeps the binding as a provider so each read gets the binding current at that moment.
 * Renders the story editor's state; the inputs are only written when their text differs, so the
 * user's typing (which updates the state) is not overwritten.
 */
class CreateStoryViewState(
    getBinding: () -> SearchScreenBinding,
    createStoryImageAdapter: CreateStoryImageAdapter
) {
    val bindingProvider: () -> SearchScreenBinding = getBinding
    val imageAdapter: CreateStoryImageAdapter = createStoryImageAdapter

    fun onChanged(state: CreateStoryUiState) {
        val binding = bindingProvider()
        imageAdapter.submitList(state.imageItems)
        if (binding.searchInput.text?.toString() != state.description) {
            binding.searchInput.setText(state.description)
        }
        // editTagText changes only when a story is loaded or the tags are formatted.
        if (state.editTagText.isNotEmpty() && binding.toolbar.input.text?.toString() != state.editTagText) {
            binding.toolbar.input.setText(state.editTagText)
        }
        binding.header.root.isEnabled = state.isRegisterButtonEnabled
        binding.footer.label.text = binding.root.context.getString(R.string.create_story_products, state.productIds.size)
        binding.filters.toggle.isChecked = state.isNotificationEnabled
        binding.subtitle.text = state.reservationStartTimeMillis
            ?.let { SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(Date(it)) }
            ?: binding.root.context.getString(R.string.create_story_reservation)
    }
}
