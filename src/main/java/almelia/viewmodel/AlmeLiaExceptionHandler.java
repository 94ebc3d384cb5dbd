package almelia.viewmodel;

import cB.I_2;

import org.jetbrains.annotations.NotNull;

/**
 * Coroutine exception handler that logs uncaught errors under the "AlmeLiaView" tag and does
 * not rethrow.
 */
public final class AlmeLiaExceptionHandler extends vz.a_2 implements I_2 {
    public AlmeLiaExceptionHandler(vz.f_2.b_2 key) {
        super(key);
    }

    @Override
    public final void G0(@NotNull vz.f_2 coroutineContext, @NotNull Throwable th) {
        kN.a_2.a_3 logTree = kN.a_2.a;
        logTree.k("AlmeLiaView");
        logTree.c(th);
    }
}
