/*
 * Relays that carry the dialog's submitted text to any subscribers: plain text for a new comment,
 * and text paired with a Long sequence number for edits and replies.
 */
package show.grip.presentation.inputtext.inputComment

import android.app.Application
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.PublishRelay

class CommentInputSharedViewModel(application: Application) : BaseViewModel(application) {

    val addCommentEvents: PublishRelay<String> = PublishRelay.create()
    val editCommentEvents: PublishRelay<Pair<String, Long>> = PublishRelay.create()
    val addReplyEvents: PublishRelay<Pair<String, Long>> = PublishRelay.create()
    val editReplyEvents: PublishRelay<Pair<String, Long>> = PublishRelay.create()
}
