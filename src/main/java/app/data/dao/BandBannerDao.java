package app.data.dao;

import org.jetbrains.annotations.NotNull;

import app.feed3.BannerAvailabilityContinuation;
import continuations.Continuation2;
import core.UnitValue;
import coroutines.SuspendContinuation;
import show.grip.data.database.entities.BandBannerSeenTimeEntity;

/**
 * Each method takes the caller's continuation last and returns Object, the shape of a Kotlin
 * suspend function called from Java.
 */
public interface BandBannerDao {
  Object loadSeenTime(@NotNull final String bandBannerId,
      @NotNull final BannerAvailabilityContinuation $completion);

  Object insertSeenTime(@NotNull final BandBannerSeenTimeEntity data,
      @NotNull final SuspendContinuation $completion);

  Object deleteAll(@NotNull final Continuation2<? super UnitValue> $completion);
}
