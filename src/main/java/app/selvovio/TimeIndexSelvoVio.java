package app.selvovio;

import N2.P_2;

import app.selvovio.C_2;
import app.selvovio.D_2;

/**
 * A {@link C_2} implementation that maps seek times to byte positions using a table of time indexes.
 */
public final class TimeIndexSelvoVio implements C_2 {

  public final long[] offsets;
  public final long[] timesUs;
  public final boolean seekable;
  public final long durationUs;

  /**
   * @param durationUs             The duration in microseconds.
   * @param bytePositions          The byte positions for entries in the index (must hold the invariant that
   *                               {@code bytePositions.length == timesUs.length})
   * @param timesUs                The time positions for entries in the index (must hold the invariant that
   *                               {@code timesUs.length == bytePositions.length})
   */
  public TimeIndexSelvoVio(
      long durationUs,
      long[] bytePositions,
      long[] timesUs) {
    // Both arrays must be the same length, since each index pairs one time with one byte position.
    Jk.c_2.b(bytePositions.length == timesUs.length);
    int length = timesUs.length;
    seekable = length > 0;
    // When the first indexed time is after zero, a leading slot is added so seeks before it
    // resolve to the start. The new arrays are zero-filled, so slot 0 holds time 0 at offset 0.
    if (seekable && timesUs[0] > 0) {
      // Add default entry for the beginning of the media stream.
      this.offsets = new long[length + 1];
      this.timesUs = new long[length + 1];
      System.arraycopy(bytePositions, 0, this.offsets, 1, length);
      System.arraycopy(timesUs, 0, this.timesUs, 1, length);
    } else {
      // Here the caller's arrays are kept as given, so later changes to them show through this
      // map.
      this.offsets = bytePositions;
      this.timesUs = timesUs;
    }

    this.durationUs = durationUs;
  }

  @Override
  public boolean isSeekable() {
    return seekable;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public C_2.a_2 getSeekPoints(long timeUs) {
    // With an empty index, both seek points are D_2.c.
    if (!seekable) {
      return new C_2.a_2(D_2.c, D_2.c);
    }

    long[] timesUs = this.timesUs;
    long[] offsets = this.offsets;

    // Takes the entry at or before timeUs. With the added zero entry, a time before the first
    // indexed entry still finds a valid index.
    int index = P_2.f(timesUs, timeUs, true);
    D_2 seekPoint = new D_2(timesUs[index], offsets[index]);
    // The last entry has no successor, so any later time clamps to it rather than reading past the
    // end.
    if (timesUs[index] == timeUs || index == timesUs.length - 1) {
      // We either found an exact match, or the requested time is after the index.
      return new C_2.a_2(seekPoint, seekPoint);
    } else {
      // Return the seek points on both sides of timeUs.
      int nextIndex = index + 1;
      D_2 nextSeekPoint = new D_2(timesUs[nextIndex], offsets[nextIndex]);
      return new C_2.a_2(seekPoint, nextSeekPoint);
    }
  }
}
