/*
 * Continuation that carries a suspended loadShorts call on ProfileShortsRepositoryImpl and
 * re-enters it when resumed.
 */
package app.shorts.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.shorts.data.repository.ProfileShortsRepositoryImpl", f = "ProfileShortsRepositoryImpl.kt", l = {41, 43, 47}, m = "loadShorts")
public final class ShortsLoadContinuation extends ContinuationImpl {
    // These fields carry seq, userId, the repository and the step reached across each suspension.
    public long seq;
    public Object result;
    public final ProfileShortsRepositoryImpl repository;
    public int label;
    public ProfileShortsRepositoryImpl repositoryRef;
    public String userId;

    public ShortsLoadContinuation(ProfileShortsRepositoryImpl profileShortsRepositoryImpl, Continuation<? super ShortsLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = profileShortsRepositoryImpl;
    }

    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks a resumption so loadShorts can continue from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadShorts(null, 0L, this);
    }
}
