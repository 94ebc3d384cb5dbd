/*
 * Handles a click in one of two ways, chosen by type. The holder and any arguments are cast to
 * different classes in each branch, so a caller must pass the pair that matches its type or
 * onClick throws ClassCastException.
 */
package app.comment.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.settings.presenter.PresenterOwner
import app.shorts.list.MyShortsListItem
import app.ui.binding.SettingsBinding10
import show.grip.R

class CommentClickListener(
    val type : Int,
    val holder: Any,
    val any: Any,
) : View.OnClickListener {
    // 0: item action for the holder's position; any other type: copy the description text to the clipboard
    override fun onClick(v: View?) {
        when(type){
            0 ->{
                val holder = (holder as CommentViewHolder)
                // The position is read when the click happens, not when the row was bound.
                // RecyclerView gives NO_POSITION when the holder is no longer bound to an item.
                holder.actions.onClickMoreWithMyValidState(any as MyShortsListItem, holder.absoluteAdapterPosition)
            }
            else ->{
                val action = (holder as PresenterOwner).dependencies
                val content = (any as SettingsBinding10).arrowItem3.getDescText()
                val context = action.fragment.requireContext()
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val primaryClip =
                    ClipData.newPlainText(context.getString(R.string.copy_to_clipboard), content)
                // This replaces whatever the clipboard held before. The clip's label comes from a
                // string resource.
                clipboardManager.primaryClip = primaryClip

                val message = context.getString(R.string.copied)
                action.commonBrabeLia.showMiddleToast(message)
            }
        }
    }

}
