/*
 * Lets callers observe a stream of comment entries through execute, taking no input.
 */
package app.usecase

import app.model7.BidirectionalList
import app.model7.CommentEntry

interface CommentStreamUseCase : ObservableUseCase<Unit, BidirectionalList<CommentEntry>> {
    fun observe(param: Unit) = execute(param)
}
