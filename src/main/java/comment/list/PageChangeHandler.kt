/*
 * Holds two presenter callbacks selected by kind. Kind 0 pushes an Int into countSubject. Any
 * other kind expects a Pair and returns an unsubscribed Single that runs loadFinalComments, waits
 * 200 ms and then flat-maps through a handler bound to the presenter, so nothing happens until the
 * caller subscribes.
 */
package comment.list

import discover.callbacks.FilterWrapper
import notilist.NotiListAction
import app.usecase.invokeUnitAsSingle
import java.util.concurrent.TimeUnit

internal class PageChangeHandler(private val presenter: CommentListViewModel,private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0->{
                presenter.countSubject.accept(p1 as Int)
                return Unit}
            else->{
                // Only checks the type; the pair's contents are not used.
                p1 as Pair<*, *>
                return invokeUnitAsSingle(presenter.loadFinalComments)
                    .delay(
                        200,
                        TimeUnit.MILLISECONDS
                    )
                    .flatMap(
                        FilterWrapper(16, NotiListAction(presenter, 10))
                    )

            }}
    }
}
