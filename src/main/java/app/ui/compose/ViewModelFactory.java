/*
 * Each invoke builds a new StickyTabScrollManager from kind, which is always 4, and the value
 * given at construction.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {
    public final int kind;
    public final int value;

    public ViewModelFactory(int value) {
        this.kind = 4;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return new StickyTabScrollManager(kind, value);
    }
}
