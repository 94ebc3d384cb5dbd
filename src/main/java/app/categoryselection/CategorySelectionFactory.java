/*
 * Holds five providers: an Application, a GetClassificationUseCase2, two ClassificationUseCase
 * providers and a ThrowableMessageMapper. The constructor null-checks each one before storing it,
 * so every field is non-null once construction succeeds and callers can pull instances from them
 * later.
 */
package app.categoryselection;

import javax.inject.Provider;

import android.app.Application;

import app.usecase.ClassificationUseCase;
import app.usecase.GetClassificationUseCase2;

import app.di.AppComponent;


import error.message.ThrowableMessageMapper;

public final class CategorySelectionFactory {
  public final Provider<Application> applicationProvider;

  public final Provider<GetClassificationUseCase2> repositoryProvider;

  public final Provider<ClassificationUseCase> useCaseProvider;

  public final Provider<ClassificationUseCase> helperProvider;

  public final Provider<ThrowableMessageMapper> trackerProvider;

  public CategorySelectionFactory(
      Provider trackerProvider,
      Provider repositoryProvider,
      Provider useCaseProvider,
      Provider helperProvider,
      Provider applicationProvider) {
    // The index in the error message follows the order of these checks, not the parameter
    // positions. A null applicationProvider, the fifth parameter, reports index 1, and a null
    // trackerProvider, the first parameter, reports index 5.
    checkNotNull(1, applicationProvider);
    this.applicationProvider = applicationProvider;
    checkNotNull(2, repositoryProvider);
    this.repositoryProvider = repositoryProvider;
    checkNotNull(3, useCaseProvider);
    this.useCaseProvider = useCaseProvider;
    checkNotNull(4, helperProvider);
    this.helperProvider = helperProvider;
    checkNotNull(5, trackerProvider);
    this.trackerProvider = trackerProvider;
  }

  /**
   * Returns normally for any non-null reference. For null it throws NullPointerException with the
   * given index appended to the message.
   */
  public static void checkNotNull(int argumentIndex, Object reference) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
  }
}
