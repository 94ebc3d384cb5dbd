/*
 * On each Unit event, pushes true into the presenter's subject and then runs the success callback.
 * The true value is always emitted before the callback runs.
 */
package app.feed.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReadySignalConsumer implements Consumer {
    public final CommentListPresenter holder;
    public final Function0 onSuccess;

    public ReadySignalConsumer(CommentListPresenter holder, Function0 onSuccess) {
        this.holder = holder;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void accept(Object value) {
        Unit unit = (Unit) value;
        holder.subject.onNext(Boolean.TRUE);
        onSuccess.invoke();
    }
}
