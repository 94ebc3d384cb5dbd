package app.rx.convert;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

import cB.J;

public final class ExceptionHandler {

    // Cancellation is ignored; if reporting the error throws, both go to the context's handler.
    public static void handleUncaught(
        @NotNull vz.f_2 context,
        @NotNull Throwable exception
    ) {
        // Any CancellationException, subclasses included, counts as normal coroutine termination
        // and is never reported.
        if (exception instanceof CancellationException) {
            return;
        }
        try {
            hz.a_2.b(exception);
        } catch (Throwable suppressed) {
            rz.g_2.a(exception, suppressed);
            J.a(context, exception);
        }
    }
}
