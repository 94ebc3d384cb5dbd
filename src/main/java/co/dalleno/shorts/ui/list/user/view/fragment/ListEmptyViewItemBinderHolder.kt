package co.dalleno.shorts.ui.list.user.view.fragment

import android.content.Context
import androidx.core.view.isVisible
import app.ui.binding5.ImageButtonTextBinding
import show.grip.R

/**
 * The user shorts list's empty view: shown with its text while the loaded list has no shorts.
 */
class ListEmptyViewItemBinderHolder(private val contextProvider: () -> Context) {
    fun bind(emptyView: ImageButtonTextBinding, isEmpty: Boolean) {
        emptyView.root.isVisible = isEmpty
        if (isEmpty) emptyView.text.text = contextProvider().getString(R.string.shorts_list_no_content_text)
    }
}
