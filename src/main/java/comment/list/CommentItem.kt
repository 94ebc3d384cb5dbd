/*
 * Turns one CommentEntry into ready-to-render row state: init computes every shown value once and
 * the overridden getters only return the stored fields. The background depends on the theme and on
 * whether the author is the logged-in user. When time tags are enabled, the text carries a
 * TimeTagSpan over each time-like match, and tapping one hands the matched text to
 * onTimeTagClickListener.
 */
package comment.list

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.view.View
import app.model4.ItemViewState
import app.model7.CommentEntry
import kotlin.math.min

class CommentItem(
    comment: CommentEntry,
    ownerId: String,
    loginUserId: String,
    enableTimetag: Boolean,
    private val commentTheme: CommentColorScheme,
    private val onClickListener: () -> Unit,
    val onTimeTagClickListener: (CharSequence) -> Unit
) : ItemViewState, CommentListItemTypes.CommentRow {


    /**
     * True when the author matches ownerId, which isEnabled reports; the logged-in user is
     * compared separately in init.
     */
    private val owner: Boolean = comment.user.userId == ownerId
    private val color: Int

    private val profileUrl: String = comment.user.profileUrl ?: ""
    private val userName: String = comment.user.userName
    private val timeText: CharSequence
    private val content: CharSequence
    private val actionable: Boolean
    private val itemId: Long
    private val deleted: Boolean
    private val punished: Boolean
    override fun getBackgroundColor(): Int {
        return color
    }

    override fun getItemType(): CommentListItemTypes.ContentTagViewModelFactory {
        return CommentListItemTypes.ContentTagViewModelFactory.COMMENT
    }

    override fun getTimeText(): CharSequence {
        return timeText
    }

    override fun getContent(): CharSequence {
        return content
    }

    override fun getUserName(): String {
        return userName
    }

    override fun getValue(): String {
        return profileUrl
    }

    override fun isEnabled(): Boolean {
        return owner
    }

    override fun getCommentTheme(): CommentColorScheme {
        return commentTheme
    }

    override fun isActionable(): Boolean {
        return actionable
    }

    override fun getItemId(): Long {
        return itemId
    }

    override fun isDeleted(): Boolean {
        return deleted
    }

    override fun isPunished(): Boolean {
        return punished
    }

    override fun onClick(v: View) {
        onClickListener.invoke()
    }

    init {
        val isItemLoginUser = comment.user.userId == loginUserId
        // Taken from commentKey's hashCode, so items built from equal keys get equal ids.
        itemId = comment.commentKey.hashCode().toLong();
        // Four cases: BLACK theme gives #222222 for the logged-in user's own comment and #000000
        // otherwise; any other theme gives #fafafa and #ffffff.
        color =
            Color.parseColor(
                if (commentTheme === CommentColorScheme.BLACK)
                    if (isItemLoginUser)
                        "#222222"
                    else
                        "#000000"
                else
                    if (isItemLoginUser)
                        "#fafafa"
                    else
                        "#ffffff"
            )

        punished = comment.punished;
        // A punished comment is never reported as deleted
        deleted = !punished && comment.deleted;
        // Only a comment that is neither deleted nor punished is actionable; punished with deleted
        // set gives deleted false and actionable false.
        actionable = !deleted && !punished;

        // A createdAt later than the device clock is clamped to now, so the text never describes a
        // future time.
        timeText =
            DateUtils.getRelativeTimeSpanString(min(comment.createdAt, System.currentTimeMillis()))

        val cleanContent = comment.content ?: ""
        // Passing this from init works because the span only reads onTimeTagClickListener, a
        // constructor property already assigned.
        content =
            if (enableTimetag) SpannableStringBuilder(cleanContent).also { content ->
                timeTagPattern.findAll(cleanContent).map {
                    // setSpan's end is exclusive, hence range.last + 1: in "at 1:05" the match
                    // covers 3..6 and the span runs from 3 to 7.
                    Pair(it.value, it.range)
                }.forEach { (row, range) ->
                    content.setSpan(
                        TimeTagSpan(this, row),
                        range.first,
                        range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else
                cleanContent
    }

    companion object {
        // Matches time tags such as 1:23 or 01:02:03
        private val timeTagPattern = "((2[0-3]|[01]?[0-9]):)?([0-5]?[0-9]):([0-5]?[0-9])".toRegex()
    }
}
