/*
 * Holds eight raw javax.inject.Provider references for a profile screen and null-checks each one
 * in the constructor. Because the fields are raw, callers of get() receive Object and must cast.
 * checkMode only picks which of the two check helpers runs.
 */
package app.bridge2;


public final class ProfileScreenFactory {
  public final javax.inject.Provider sessionProvider;

  public final javax.inject.Provider preferenceProvider;

  public final javax.inject.Provider contextProvider;

  public final javax.inject.Provider resourceProvider;

  public final javax.inject.Provider bookmarkProvider;

  public final javax.inject.Provider noteProvider;

  public final javax.inject.Provider shareProvider;

  public final javax.inject.Provider historyProvider;

  /**
   * Every provider must be non-null whatever the checkMode. The extra int only selects a branch,
   * and both branches assign the same fields in the same order.
   */
  public ProfileScreenFactory(javax.inject.Provider sessionProvider, javax.inject.Provider preferenceProvider,
      javax.inject.Provider contextProvider, javax.inject.Provider resourceProvider, javax.inject.Provider bookmarkProvider,
      javax.inject.Provider noteProvider, javax.inject.Provider shareProvider, javax.inject.Provider historyProvider, int checkMode) {
    // checkMode 1 routes to requireNonNullFirstCase and every other value, including 0 or
    // negatives, to requireNonNull. Both helpers throw the same message, so for example a null
    // noteProvider gives "Argument index: 6" in either branch.
    switch (checkMode) {
        case 1: {
            requireNonNullFirstCase(1, sessionProvider);
            this.sessionProvider = sessionProvider;
            requireNonNullFirstCase(2, preferenceProvider);
            this.preferenceProvider = preferenceProvider;
            requireNonNullFirstCase(3, contextProvider);
            this.contextProvider = contextProvider;
            requireNonNullFirstCase(4, resourceProvider);
            this.resourceProvider = resourceProvider;
            requireNonNullFirstCase(5, bookmarkProvider);
            this.bookmarkProvider = bookmarkProvider;
            requireNonNullFirstCase(6, noteProvider);
            this.noteProvider = noteProvider;
            requireNonNullFirstCase(7, shareProvider);
            this.shareProvider = shareProvider;
            requireNonNullFirstCase(8, historyProvider);
            this.historyProvider = historyProvider;
            break;
        }
        // Because the fields are final, each branch must assign all eight of them. That is why the
        // default branch repeats the full sequence rather than sharing it.
        default: {
            requireNonNull(1, sessionProvider);
            this.sessionProvider = sessionProvider;
            requireNonNull(2, preferenceProvider);
            this.preferenceProvider = preferenceProvider;
            requireNonNull(3, contextProvider);
            this.contextProvider = contextProvider;
            requireNonNull(4, resourceProvider);
            this.resourceProvider = resourceProvider;
            requireNonNull(5, bookmarkProvider);
            this.bookmarkProvider = bookmarkProvider;
            requireNonNull(6, noteProvider);
            this.noteProvider = noteProvider;
            requireNonNull(7, shareProvider);
            this.shareProvider = shareProvider;
            requireNonNull(8, historyProvider);
            this.historyProvider = historyProvider;
            break;
        }
    }
  }

  /**
   * Throws NullPointerException with the given index when the value is null; used by the default
   * branch.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }

  /**
   * Behaves exactly like requireNonNull, with the same message and the same condition, and is
   * reached only when checkMode is 1.
   */
  public static void requireNonNullFirstCase(int index, Object className) {
    if (className == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
