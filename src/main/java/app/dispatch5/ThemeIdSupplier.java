/*
 * Picks a value by the selector fixed at construction: fixed ints for 0, 1, 3 and the default,
 * Unit for 4, and a new RxJava CompositeDisposable for 2.
 */
package app.dispatch5;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ThemeIdSupplier implements Function0<Object> {
    public final int selector;

    public ThemeIdSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return 2132017352;
            case 1: return 2132019520;
            // Each call makes a separate empty container, and nothing here keeps a reference to
            // it, so only the caller can dispose it.
            case 2: return new CompositeDisposable();
            case 3: return 2132019140;
            case 4: return Unit.INSTANCE;
            default: return 2132019178;
        }
    }
}
