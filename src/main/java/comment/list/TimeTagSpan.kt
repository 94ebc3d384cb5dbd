/*
 * ClickableSpan that sends its matched time tag text to the owning CommentItem's
 * onTimeTagClickListener.
 */
package comment.list

import android.text.style.ClickableSpan
import android.view.View

class TimeTagSpan(
    private val owner: CommentItem,
    private val tag: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        owner.onTimeTagClickListener.invoke(tag)
    }
}
