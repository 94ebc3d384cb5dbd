package app.rx.convert;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class CompletableCoroutine extends cB.a_2<Unit> {

    public final @NotNull Jy.c_2 observer;

    public CompletableCoroutine(
        @NotNull vz.f_2 parentContext,
        @NotNull Uy.b_2.a_2 observer
    ) {
        super(parentContext, false, true);
        this.observer = observer;
    }

    @Override
    public final void E0(@NotNull Throwable cause, boolean handled) {
        try {
            // When observer.a returns false or throws, the cause goes to the uncaught handler.
            if (observer.a(cause)) {
                return;
            }
        } catch (Throwable t) {
            rz.g_2.a(cause, t);
        }
        ExceptionHandler.handleUncaught(c, cause);
    }

    @Override
    public final void F0(Unit value) {
        // Exceptions from onComplete go to the handler instead of being rethrown.
        try {
            observer.onComplete();
        } catch (Throwable e) {
            ExceptionHandler.handleUncaught(c, e);
        }
    }
}
