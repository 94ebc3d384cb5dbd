package app.mycontents

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentManager
import app.model7.ContentAndUserEntry
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import dialog.commonConfirmDialog
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.R
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.ResourceState
import show.grip.presentation.contents.my.MyContentsViewModel

class MyContentsDialogHelper(
    val requireContext: () -> Context,
    val fragmentManagerProvider: () -> FragmentManager,
    val viewModel: MyContentsViewModel
) {

    /**
     * A row's more button (R8 ForwardingFunction 2): the full menu unless the content failed
     * (ERROR and not punished), which gets only the delete item.
     */
    fun showMoreDialog(contentAndUser: ContentAndUserEntry) {
        val content = contentAndUser.content
        val dialog = SelectorDialogFragment()
        if (content.punished || content.resourceState != ResourceState.ERROR) {
            dialog.addItem(context().getString(R.string.content_menu_edit)) { openEditor(content) }
            dialog.addItem(context().getString(R.string.content_menu_share)) { share(contentAndUser) }
            dialog.addItem(context().getString(R.string.content_menu_statistics)) {
                viewModel.navigator.openContentListOfType(content.contentId, content.contentType)
            }
            if (content.published) {
                dialog.addItem(red(context().getString(R.string.content_menu_private))) { confirmClose(content) }
            } else {
                dialog.addItem(red(context().getString(R.string.content_menu_public))) { publish(content) }
            }
        }
        showWarning(dialog, content)
        dialog.show(fragmentManagerProvider(), null)
    }

    /**
     * Adds a warning item in red to the selector dialog; choosing it asks to confirm the deletion.
     */
    fun showWarning(fragment: SelectorDialogFragment, entry: ContentEntry) {
        fragment.addItem(red(context().getString(2132017796))) { confirmDelete(entry) }
    }

    private fun red(text: String): SpannableString {
        val string = SpannableString(text)
        string.setSpan(ForegroundColorSpan(Color.RED), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    // Opens the clip or live VOD editor (R8 DeferredAction 8 / ProfileSwitchLambda).
    private fun openEditor(entry: ContentEntry) {
        viewModel.navigator.openContentOfType(entry.contentId, entry.contentType)
    }

    // Shares the content with its author's profile image, name and view count (R8 ThunkAction).
    private fun share(contentAndUser: ContentAndUserEntry) {
        val content = contentAndUser.content
        val user = contentAndUser.user
        viewModel.contentActionViewModel.shareContent(content.contentKey, content.title, content.coverUrl, user.profileUrl, user.userName, content.viewCount)
    }

    // Closing asks first (R8 ActionRunnable / ConsumerLambda 4), then closes (R8 ReservationListAction 2).
    private fun confirmClose(entry: ContentEntry) {
        commonConfirmDialog(fragmentManagerProvider(), null) { builder ->
            builder.title { 2132018277 }
            builder.message { 2132018278 }
            builder.negativeButton({ 2132017352 })
            builder.positiveButton({ 2132018750 }, false)
            builder.onConfirm {
                viewModel.closeContent(entry.contentId)
                    .subscribe({}, { MyContentsViewModel.reportError(viewModel, it) })
                    .addTo(viewModel.disposables)
            }
        }
    }

    private fun publish(entry: ContentEntry) {
        viewModel.publishContent(entry.contentId)
            .subscribe({}, { MyContentsViewModel.reportError(viewModel, it) })
            .addTo(viewModel.disposables)
    }

    // Deleting asks first, with the profile list's delete texts, then removes (R8 ActionThunk).
    private fun confirmDelete(entry: ContentEntry) {
        commonConfirmDialog(fragmentManagerProvider(), null) { builder ->
            builder.title { 2132017734 }
            builder.negativeButton({ 2132017352 })
            builder.positiveButton({ 2132017795 }, false)
            builder.onConfirm {
                viewModel.removeContent(entry.contentId)
                    .subscribe({}, { MyContentsViewModel.reportError(viewModel, it) })
                    .addTo(viewModel.disposables)
            }
        }
    }

    /**
     * Resolves the context on each call through the supplied lambda.
     */
    fun context(): Context = requireContext()
}
