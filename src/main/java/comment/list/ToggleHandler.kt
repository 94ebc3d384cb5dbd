/*
 * Holds two presenter callbacks selected by kind. Kind 0 pushes a Boolean into the shared view
 * model's toggleRelay. Any other kind expects a Pair and returns an unsubscribed Single that runs
 * loadInitialComments, waits 200 ms, then flat-maps through a presenter-bound handler.
 */
package comment.list

import app.main.navigation.RxFunctionWrapper
import app.usecase.invokeUnitAsSingle
import lambdas.LoadResultFunction
import java.util.concurrent.TimeUnit

internal class ToggleHandler(private val presenter: CommentListViewModel,private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0->{
                presenter.commentSharedViewModel.toggleRelay.accept(p1 as Boolean)
                return Unit}
            else->{
                // A type check only; neither element of the pair is read.
                p1 as Pair<*, *>
                return invokeUnitAsSingle(presenter.loadInitialComments)
                    .delay(
                        200,
                        TimeUnit.MILLISECONDS
                    )
                    .flatMap(
                        RxFunctionWrapper(17, LoadResultFunction(presenter, 3))
                    )

            }}
    }
}
