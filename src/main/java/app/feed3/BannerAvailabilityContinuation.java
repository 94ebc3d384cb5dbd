package app.feed3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

import show.grip.data.cache.entity.BandCymeNixEntity;

/**
 * Continuation for a suspend call. It keeps the timestamp and cache entity alive across
 * suspension, and resumes by calling back into shouldShowBandBanner with the kept timestamp and entity.
 */
@DebugMetadata(c = "show.grip.data.repository.impl.BannerRepositoryImpl", f = "BannerRepositoryImpl.kt", l = {84, 89}, m = "isAvailableBandBanner")
public final class BannerAvailabilityContinuation extends ContinuationImpl {
    public long timestamp;
    public Object result;
    public BandCymeNixEntity cacheEntity;
    public int stateFlags;
    public final BannerRepositoryImpl2 repository;

    public BannerAvailabilityContinuation(BannerRepositoryImpl2 bannerRepositoryImpl2, Continuation<? super BannerAvailabilityContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = bannerRepositoryImpl2;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so the re-entered suspend
        // function reads state from here rather than starting fresh.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.shouldShowBandBanner(this.timestamp, this.cacheEntity, this);
    }
}
