/*
 * Continuation state for a suspending call to ProfileShortsSearchUseCase.getProfileShorts.
 * invokeSuspend stores the incoming result, sets the top bit of bitFlags and calls
 * getProfileShorts again with null, 0 and this object.
 */
package shorts.usecase;

import coroutinecore.Continuation2;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(f = "GetProfileShortsList.kt", l = {18}, m = "invoke", c = "co.dalleno.shorts.domain.usecase.GetProfileShortsList")
public final class ShortsListContinuation extends ContinuationImpl {
    public Object result;
    public int bitFlags;
    public final ProfileShortsSearchUseCase useCase;

    public ShortsListContinuation(ProfileShortsSearchUseCase useCase, Continuation2<? super ShortsListContinuation> completion) {
        this.useCase = useCase;
        super((Continuation2) completion);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Integer.MIN_VALUE has only the sign bit set, so the OR sets that bit and leaves the
        // lower bits unchanged.
        this.bitFlags |= Integer.MIN_VALUE;
        return this.useCase.getProfileShorts(null, 0L, this);
    }
}
