/*
 * Adapts a plain java.util.function.Consumer to its delegate by passing each accepted value
 * straight to the delegate's invoke_2.
 */
package app.callback5;

import Fz.l_2;

import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final l_2 delegate;

    public ConsumerAdapter(CurrentContentSetter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object obj) {
        this.delegate.invoke_2(obj);
    }
}
