/*
 * Holds a comment search pipeline and its error handler, selected by kind. Kind 0 returns an
 * unsubscribed Single that pairs the comment count with the mapped comment stream, issues the
 * search for the input text, waits 200 ms, runs presenter steps and dispatches the success result.
 * Kind 1 passes a Throwable to presenter.handleError and is what kind 0 uses for errors.
 */
package comment.list

import adapters.SingleFunctionAdapter
import app.bridge2.MultiActionFunctionRef
import app.callbacks.DispatchFunction
import app.callbacks.ValueMapperFunction
import app.callbacks6.ConsumerMapperAdapter
import app.chat2.ConsumerFunctionAdapter
import app.functional3.FunctionAdapter
import app.game.functions.ActionAdapter
import app.info2.SearchRequest
import io.reactivex.rxkotlin.Singles
import java.util.concurrent.TimeUnit

internal class SearchHandler(private val presenter: CommentListViewModel,private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0->{
                val inputText = p1 as String
                // zip waits for both sources and fails if either fails.
                return Singles.zip(
                    presenter.countComments(),
                    presenter.commentStream.w()
                        .map(
                            FunctionAdapter(22, ValueMapperFunction(26))
                        )
                )
                    .flatMap(
                        ActionAdapter(6, SearchRequest(11, presenter, inputText))
                    )
                    .delay(
                        200,
                        TimeUnit.MILLISECONDS
                    )
                    .flatMap(
                        SingleFunctionAdapter(
                            18,
                            MultiActionFunctionRef(
                                presenter
                                ,
                                5
                            )
                        )
                    )
                    .doOnSuccess(
                        ConsumerMapperAdapter(11, DispatchFunction(presenter,29))
                    )
                    .doOnError(
                        ConsumerFunctionAdapter(19, SearchHandler(presenter, 1))
                    )
                    .onErrorReturnItem(0) }
            else->{
                presenter.handleError(p1 as Throwable)
                return Unit}}
    }
}
