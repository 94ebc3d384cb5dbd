/*
 * Handles key events for the QnA input: releasing Back emits clearEvent when answerText has text
 * and closeEvent otherwise, and either way reports the key as handled.
 */
package app.inputdialog

import android.view.KeyEvent
import app.common2.EventUtils
import show.grip.presentation.inputtext.inputqna.QnAInputViewModel

class BackKeyListener(
    val holder: QnAInputViewModel.QnAInputStreams,
    val fragment: QnAInputViewModel
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        val keyEvent = p2 as KeyEvent
        // Only ACTION_UP is acted on, so one press fires once rather than on both down and up;
        // every other key returns false.
        if (p1 as Int == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            val comment = holder.answerText.value
            return if (!comment.isNullOrEmpty()) {
                EventUtils.emit(fragment.clearEvent)
                true
            } else {
                EventUtils.emit(fragment.closeEvent)
                true
            }
        }

        return false
    }

}
