/*
 * A Function0 that returns one of four fixed int resource ids chosen by resourceKind. Kinds 0, 1
 * and 2 each have their own id, and every other value, negatives included, gets the default id.
 */
package app.callbacks5;

import kotlin.jvm.functions.Function0;

public final class ReviewDetailStringIdProvider implements Function0 {
    public final int resourceKind;

    public ReviewDetailStringIdProvider(int resourceKind) {
        this.resourceKind = resourceKind;
    }

    @Override
    public final Object invoke() {
        switch (resourceKind) {
            case 0:
                return 2132017909;
            case 1:
                return 2132019633;
            case 2:
                return 2132019096;
            default:
                return 2132019645;
        }
    }
}
