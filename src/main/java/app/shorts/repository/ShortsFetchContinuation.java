/*
 * Continuation that keeps the state of a suspended getShorts call on a ProfileShortsRepositoryImpl
 * and restarts that call when resumed.
 */
package app.shorts.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "co.dalleno.shorts.data.repository.ProfileShortsRepositoryImpl",
        f = "ProfileShortsRepositoryImpl.kt",
        l = {30},
        m = "getShorts"
)
public final class ShortsFetchContinuation extends ContinuationImpl {
    // seq, userId and repositoryRef hold the call's values across suspension, and label records
    // which suspension point was reached.
    public long seq;
    public Object result;
    public ProfileShortsRepositoryImpl repositoryRef;
    public String userId;
    public int label;
    public final ProfileShortsRepositoryImpl repository;

    public ShortsFetchContinuation(ProfileShortsRepositoryImpl profileShortsRepositoryImpl, Continuation<? super ShortsFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = profileShortsRepositoryImpl;
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit lets getShorts recognise this continuation as one being resumed
        // instead of a new call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getShorts(null, 0L, this);
    }
}
