/*
 * Holds a string and an index and passes both to a two-argument callback when invoked with no
 * arguments.
 */
package app.home.reservation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TextIndexAction implements Function0 {
    public final Function2<String, Integer, Unit> content;
    public final String text;
    public final int index;

    public TextIndexAction(Function2<? super String, ? super Integer, Unit> content, String text, int index) {
        this.content = (Function2<String, Integer, Unit>) content;
        this.text = text;
        this.index = index;
    }

    @Override // Fz.Provider
    public final Object invoke() {
        // The index is boxed on each call; the callback's Unit result is ignored and Unit.INSTANCE
        // is returned instead.
        this.content.invoke(this.text, Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
