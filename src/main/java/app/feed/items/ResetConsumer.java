/*
 * On each Unit event, pushes false into the presenter's subject and runs the finish callback. It
 * then sends an empty string to the optional message callback and finally clears the presenter's
 * item list.
 */
package app.feed.items;

import app.common2.ProviderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResetConsumer implements Consumer {
    public final CommentListPresenter holder;
    public final Function0 onFinish;
    public final Function1 onMessage;

    public ResetConsumer(CommentListPresenter holder, Function0 onFinish, Function1 onMessage) {
        this.holder = holder;
        this.onFinish = onFinish;
        this.onMessage = onMessage;
    }

    @Override
    public final void accept(Object value) {
        Unit unit = (Unit) value;
        CommentListPresenter presenter = holder;
        presenter.subject.onNext(Boolean.FALSE);
        onFinish.invoke();
        Function1 callback = onMessage;
        // onMessage may be null, and in that case the message step is skipped without error.
        if (callback != null) {
            callback.invoke("");
        }
        // The list is cleared last, after the false value and both callbacks have gone out.
        ProviderKt.requireValue(presenter.items).clear();
    }
}
