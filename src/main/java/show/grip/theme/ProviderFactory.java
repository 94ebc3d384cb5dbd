/*
 * Produces a value by kind when invoked: kind 0 creates a new EmptyHolder on every call, while
 * kind 1 and every other kind return distinct fixed integer constants.
 */
package show.grip.theme;

import app.placeholder3.EmptyHolder;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return 2132018033;
            }
            case 1: {
                return 2132018203;
            }
            case 0: {
                return new EmptyHolder();
            }
        }
    }
}
