/*
 * Turns a list of StoryCommentItem into rows. The comment's item type code becomes the row's view
 * type, and onCreateViewHolder inflates one shared layout for every row, indenting only REPLY
 * rows. CommentViewHolder.bind fills in the writer, text, time and buttons, and passes taps to the
 * CommentItemHandler given at construction. Updates go through ListAdapter's diffing with DIFF,
 * which treats a row's identity as its item type plus its comment sequence number.
 */
package adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.StoryCommentItem
import com.bumptech.glide.Glide
import co.dalleno.story.domain.model.comment.CommentItemType
import item.CommentItemHandler
import show.grip.R

/**
 * The story comment dialog's rows: comments and their replies (indented), each with the writer,
 * text, time, a reply button and a more button; the focused comment is highlighted.
 */
class CommentListAdapter(
    val handler: CommentItemHandler,
) : ListAdapter<StoryCommentItem, CommentListAdapter.CommentViewHolder>(DIFF) {

    /**
     * The view type is the item type's code, so a reply and a top-level comment never share a
     * recycled holder, and the indent set when the holder is created stays correct for every item
     * it is later bound to.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).comment.commentItemType.code

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.story_comment_item_view, parent, false)
        if (viewType == CommentItemType.REPLY.code) {
            // Only the start padding changes; the top, end and bottom padding keep the layout's
            // values.
            view.setPaddingRelative(
                parent.resources.getDimensionPixelSize(R.dimen.story_comment_reply_indent),
                view.paddingTop,
                view.paddingEnd,
                view.paddingBottom,
            )
        }
        return CommentViewHolder(view, handler)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class CommentViewHolder(
        view: View,
        private val handler: CommentItemHandler,
    ) : RecyclerView.ViewHolder(view) {
        private val profile: ImageView = ViewCompat.requireViewById<ImageView>(view, R.id.story_comment_item_profile)
        private val name: TextView = ViewCompat.requireViewById<TextView>(view, R.id.story_comment_item_name)
        private val author: TextView = ViewCompat.requireViewById<TextView>(view, R.id.story_comment_item_author)
        private val content: TextView = ViewCompat.requireViewById<TextView>(view, R.id.story_comment_item_content)
        private val time: TextView = ViewCompat.requireViewById<TextView>(view, R.id.story_comment_item_time)
        private val reply: TextView = ViewCompat.requireViewById<TextView>(view, R.id.story_comment_item_reply)
        private val more: ImageView = ViewCompat.requireViewById<ImageView>(view, R.id.story_comment_item_more)

        fun bind(item: StoryCommentItem) {
            val comment = item.comment
            Glide.with(profile).load(comment.user.profileUrl).circleCrop().into(profile)
            name.text = comment.user.userName
            author.visibility = if (comment.user.userId == item.ownerId) View.VISIBLE else View.GONE
            // A deleted, sanctioned or blocked comment shows a notice in place of its text.
            val hidden = comment.isDeleted || comment.isPunished || comment.isBlocked
            content.text = if (hidden) itemView.context.getString(R.string.story_comment_unavailable) else comment.content
            time.text = DateUtils.getRelativeTimeSpanString(comment.createdAt)
            // A row is activated only when its commentSeq equals item.focusedComment; every other
            // row is set back to not activated, which a recycled holder needs.
            itemView.isActivated = comment.commentSeq == item.focusedComment
            // Listeners are set again on each bind, so a recycled holder calls the handler with
            // the item it now shows rather than an earlier one.
            reply.setOnClickListener { handler.onReplyClicked(item) }
            // Hidden comments get no more button, so onMoreClicked can't be reached from them,
            // while the reply button stays available.
            more.visibility = if (hidden) View.GONE else View.VISIBLE
            more.setOnClickListener { handler.onMoreClicked(item) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<StoryCommentItem>() {
            // Identity needs both the type and the sequence number, so a comment and a reply that
            // share a sequence number stay separate rows.
            override fun areItemsTheSame(oldItem: StoryCommentItem, newItem: StoryCommentItem): Boolean =
                oldItem.comment.commentItemType == newItem.comment.commentItemType &&
                    oldItem.comment.commentSeq == newItem.comment.commentSeq

            // Contents are compared with StoryCommentItem's equals, so whatever that covers
            // decides when a row is rebound.
            override fun areContentsTheSame(oldItem: StoryCommentItem, newItem: StoryCommentItem): Boolean = oldItem == newItem
        }
    }
}
