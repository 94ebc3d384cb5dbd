/*
 * Two view model callbacks chosen by caseId. One turns a pair of a text and a ChatMessage into QnA
 * input dialog arguments posted to qnaInputLiveData. The other takes a Boolean, requests a
 * snapshot from snapshotSource and returns it.
 */
package app.handlers

import app.model7.ChatMessage
import app.inputdialog.QnAInputDialogFragmentArgs
import show.grip.domain.model.QnAType
import show.grip.presentation.inputtext.inputqna.QnAInputType
import show.grip.presentation.galnoto.GalnoToViewModel

// Behaviour is selected by caseId: 0 opens the QnA input for a message, otherwise a snapshot is requested.
class GalnoToQnaHandler(val viewModel: GalnoToViewModel, val caseId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val it = p1 as Pair<String, ChatMessage>
                val message = it.first
                val it2 = it.second
                // A missing nickname or userId becomes an empty string, but seq must be present: a
                // null seq throws NullPointerException before anything is posted.
                viewModel.qnaInputLiveData.postValue(
                    QnAInputDialogFragmentArgs(
                        QnAInputType.Create(
                            message,
                            it2.message,
                            it2.nickname ?: "",
                            QnAType.QNA,
                            it2.seq!!,
                            it2.userId ?: "",
                        ),
                    ),
                )
            }
            else -> {
                val it = p1 as Boolean
                viewModel.snapshotSource.snapshot()
            }
        }
    }
    
}
