package app.ui.contract

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.subjects.Subject

/**
 * The comment dialog's contract (layout comment_dialog_view): the comment count and the time-tag
 * tooltip flag are observable, the limit and the play-type flag are plain values read at bind time,
 * and the three subjects take the dialog's clicks.
 */
interface FlagScreenState {
    val commentLimit: Int

    val showTimeTagToolTip: LiveData<Boolean>

    /**
     * Read on each bind, with no observable behind it.
     */
    val isNotShorts: Boolean

    val timeTagSubject: Subject<Any>

    val commentCount: LiveData<Int>

    val replySubject: Subject<Any>

    val commentEnabled: LiveData<Boolean>

    val mentionSubject: Subject<Any>
}
