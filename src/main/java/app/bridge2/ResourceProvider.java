/*
 * When invoked, returns one value chosen by a fixed kind code: a new list state, a resource id, a
 * new CompositeDisposable, another resource id, or Unit.
 */
package app.bridge2;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;

import app.mapper2.RouletteListState;

public final class ResourceProvider implements Function0<Object> {
    public final int kind;

    public ResourceProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new RouletteListState();
            case 1:
                // resource id
                return Integer.valueOf(2132018326);
            case 2:
                // A new CompositeDisposable per call, so callers never share one container.
                return new CompositeDisposable();
            case 3:
                // resource id
                return Integer.valueOf(2132019730);
            // Kind 4 and any unknown kind both yield Unit.
            case 4:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
