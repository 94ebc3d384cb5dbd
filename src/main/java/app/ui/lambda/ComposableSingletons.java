package app.ui.lambda;

import E0.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the shared lambda instance so every use reuses one object instead of building a new one.
 */
public final class ComposableSingletons {

    @NotNull
    public static final b_2 composableLambda = new b_2(-509419201, ComposableLambdaA.INSTANCE, false);

    static {
        // The second lambda is created here but not kept in a field.
        new b_2(791608207, ComposableLambdaB.INSTANCE, false);
    }
}
