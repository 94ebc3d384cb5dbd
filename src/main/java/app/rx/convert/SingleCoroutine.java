package app.rx.convert;

import org.jetbrains.annotations.NotNull;

import Jy.B_2;

public final class SingleCoroutine<T> extends cB.a_2<T> {

    public final @NotNull B_2<T> observer;

    public SingleCoroutine(
        @NotNull vz.f_2 parentContext,
        @NotNull Zy.a_2.a_3 observer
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
    public final void F0(@NotNull T value) {
        try {
            // Exceptions from onSuccess go to the handler instead of being rethrown.
            observer.onSuccess(value);
        } catch (Throwable e) {
            ExceptionHandler.handleUncaught(c, e);
        }
    }
}
