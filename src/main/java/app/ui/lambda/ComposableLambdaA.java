package app.ui.lambda;

import Fz.p_2;

import rz.I_2;

import w0.k_2;

/**
 * Stateless singleton; invoke takes a composer and a changed-flags integer and renders nothing.
 */
public final class ComposableLambdaA implements p_2 {
    public static final ComposableLambdaA INSTANCE = new ComposableLambdaA();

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
