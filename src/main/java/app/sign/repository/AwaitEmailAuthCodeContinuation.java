/*
 * Resumes a suspended awaitEmailAuthCode call on the repository. It stores the value it is resumed
 * with, sets the top bit of tempIndex and calls the method again with itself as continuation.
 */
package app.sign.repository;

import org.jetbrains.annotations.NotNull;

import xz.d_2;
import xz.f_2;

@f_2(c = "co.dalleno.sign.data.repository.SignRepositoryImpl", f = "SignRepositoryImpl.kt", l = 78, m = "awaitEmailAuthCode-ZBGTal8")
public final class AwaitEmailAuthCodeContinuation extends d_2 {
    public final SignRepositoryImpl repository;
    public Object result;
    public int tempIndex;

    public AwaitEmailAuthCodeContinuation(SignRepositoryImpl repository, vz.d_2<? super AwaitEmailAuthCodeContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering the suspend function.
        this.tempIndex |= Integer.MIN_VALUE;
        // Passes 0 and null for the int and string arguments and returns the method's result
        // unchanged.
        return this.repository.awaitEmailAuthCode(0, null, this);
    }
}
