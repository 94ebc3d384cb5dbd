/*
 * ClickableSpan that sends its matched time tag text to the owning ReplyItem's
 * onTimeTagClickListener.
 */
package comment.list

import android.text.style.ClickableSpan
import android.view.View

class ReplyTimeTagSpan(
    private val owner: ReplyItem,
    private val tag: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        owner.onTimeTagClickListener.invoke(tag)
    }
}
