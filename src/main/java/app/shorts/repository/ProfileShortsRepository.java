package app.shorts.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ProfileShortsRepository {
    Object deleteShort(@NotNull String uuid, @NotNull Continuation<? super Unit> continuation);

    Object markShortSynced(@NotNull String uuid, @NotNull Continuation<? super Unit> continuation);

    /**
     * getShorts and loadShorts take a raw Continuation, so the signature leaves their result type
     * open.
     */
    Object getShorts(@NotNull String uuid, long seq, @NotNull Continuation continuation);

    Object loadShorts(@NotNull String uuid, long profileSeq, @NotNull Continuation continuation);

    /**
     * Takes seq before uid, the reverse of the suspending methods.
     */
    @NotNull
    PlayableShortsFlow getShortsPage(long seq, @NotNull String uid);
}
