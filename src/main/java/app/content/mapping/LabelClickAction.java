package app.content.mapping;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Click action adapter that forwards label clicks. */
public final class LabelClickAction implements Consumer<Unit> {
    public final Function1<String, Unit> $callback;
    public final String $name;

    public LabelClickAction(String name, Function1<String, Unit> callback) {
        this.$callback = callback;
        this.$name = name;
    }

    @Override
    public final void accept(Unit unit) {
        // The event value is ignored, and the callback always receives the label name given at
        // construction.
        this.$callback.invoke(this.$name);
    }
}
