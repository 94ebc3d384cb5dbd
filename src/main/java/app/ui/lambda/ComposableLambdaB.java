package app.ui.lambda;

import Fz.p_2;

import rz.I_2;

import w0.k_2;

/**
 * Stateless singleton with the same empty body as ComposableLambdaA.
 */
public final class ComposableLambdaB implements p_2 {
    public static final ComposableLambdaB INSTANCE = new ComposableLambdaB();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        Number number = (Number) changedArg;
        int changed = number.intValue();
        // Empty content: only skips the group when the composer allows it.
        if ((changed & 3) == 2 && composer.i()) {
            composer.D();
        }
        return I_2.a;
    }
}
