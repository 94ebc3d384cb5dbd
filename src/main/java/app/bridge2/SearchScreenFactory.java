/*
 * Holds five raw javax.inject.Provider references for a search screen. It offers two constructors
 * that fill the same fields and reject any null argument. Because the fields are raw, callers must
 * cast what get() returns.
 */
package app.bridge2;

import app.di.AppComponent;
import app.di.FragmentInjector;

public final class SearchScreenFactory {
  public final javax.inject.Provider sessionProvider;

  public final javax.inject.Provider contextProvider;

  public final javax.inject.Provider resourceProvider;

  public final javax.inject.Provider preferenceProvider;

  public final javax.inject.Provider dataProvider;

  /**
   * Takes dataProvider first and sessionProvider last, but numbers the checks by field order
   * rather than parameter position. A null dataProvider, the first parameter, therefore reports
   * "Argument index: 5", and a null sessionProvider reports index 1.
   */
  public SearchScreenFactory(javax.inject.Provider dataProvider, AppComponent.InstanceProvider contextProvider,
      AppComponent.InstanceProvider resourceProvider,
      AppComponent.InstanceProvider preferenceProvider,
      FragmentInjector.InstanceProvider sessionProvider) {
    checkNotNull(1, sessionProvider);
    this.sessionProvider = sessionProvider;
    checkNotNull(2, contextProvider);
    this.contextProvider = contextProvider;
    checkNotNull(3, resourceProvider);
    this.resourceProvider = resourceProvider;
    checkNotNull(4, preferenceProvider);
    this.preferenceProvider = preferenceProvider;
    checkNotNull(5, dataProvider);
    this.dataProvider = dataProvider;
  }

  /**
   * Here parameter order matches field order, so each reported index equals the argument's
   * position; a null resourceProvider gives "Argument index: 3".
   */
  public SearchScreenFactory(javax.inject.Provider sessionProvider, javax.inject.Provider contextProvider,
      javax.inject.Provider resourceProvider, javax.inject.Provider preferenceProvider, javax.inject.Provider dataProvider) {
    requireNonNull(1, sessionProvider);
    this.sessionProvider = sessionProvider;
    requireNonNull(2, contextProvider);
    this.contextProvider = contextProvider;
    requireNonNull(3, resourceProvider);
    this.resourceProvider = resourceProvider;
    requireNonNull(4, preferenceProvider);
    this.preferenceProvider = preferenceProvider;
    requireNonNull(5, dataProvider);
    this.dataProvider = dataProvider;
  }

  /**
   * Throws NullPointerException with the given index when the value is null; used by the
   * all-Provider constructor.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }

  /**
   * Identical in condition and message to requireNonNull, and used only by the constructor that
   * takes InstanceProvider arguments.
   */
  public static void checkNotNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
