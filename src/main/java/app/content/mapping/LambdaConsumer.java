package app.content.mapping;

import Fz.l_2;

import java.util.function.Consumer;

/** Java consumer that forwards values to a Kotlin callback. */
public final class LambdaConsumer implements Consumer<Object> {
    public final l_2 callback;

    /**
     * Accepts only a CurrentContentUpdater, which is stored as the callback.
     */
    public LambdaConsumer(ContentsPlayViewModel.CurrentContentUpdater currentContentUpdater) {
        this.callback = currentContentUpdater;
    }

    @Override
    public final void accept(Object obj) {
        this.callback.invoke_2(obj);
    }
}
