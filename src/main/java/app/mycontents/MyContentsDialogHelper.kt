package app.mycontents

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentManager
import app.dispatch8.DispatchAction
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import show.grip.domain.model.ContentEntry
import show.grip.presentation.contents.my.MyContentsViewModel

class MyContentsDialogHelper(
    val requireContext: () -> Context,
    val getFragmentManager: () -> FragmentManager,
    val viewModel: MyContentsViewModel
) {

    /**
     * Adds a warning item in red to the selector dialog; choosing it dispatches an action for this
     * entry.
     */
    fun showWarning(fragment: SelectorDialogFragment, entry: ContentEntry) {
        val string = SpannableString(context().getString(2132017796))
        // -65536 is opaque red (0xFFFF0000); flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        string.setSpan(ForegroundColorSpan(-65536), 0, string.length, 33)
        fragment.addItem(string, DispatchAction(5, this, entry))
    }

    /**
     * Resolves the context on each call through the supplied lambda.
     */
    fun context(): Context = requireContext()
}
