/*
 * Dispatches one untyped value to a RenteNixViewModel member picked by action number: 0 handles an
 * error, 1 forwards player progress, and any other number maps a user's seller grade.
 */
package app.rentenix.viewmodel

import app.common2.Optionals
import co.dalleno.common.ui.widget.player.VideoPlayerView
import show.grip.domain.model.User

class ViewModelCallback(private val viewModel: RenteNixViewModel, private val action: Int) :
    (Any?) -> Any? {
    /**
     * obj must match the cast of its branch, or a ClassCastException is thrown; the default branch
     * wraps the mapped grade with Optionals.of.
     */
    override fun invoke(obj: Any?): Any? = when (action) {
        0 -> viewModel.handleError(obj as Throwable)
        1 -> viewModel.playerProgressSubject.onNext(obj as VideoPlayerView.PlayerProgress)
        else -> Optionals.of(
            viewModel.sellerGradeMapper.map((obj as User).sellerGradeType),
        )
    }
}
