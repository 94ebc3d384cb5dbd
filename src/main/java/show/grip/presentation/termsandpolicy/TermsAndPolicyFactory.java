/*
 * Creates the terms-and-policy action view model from an application taken from a provider and a
 * navigator passed in by the caller.
 */
package show.grip.presentation.termsandpolicy;

import javax.inject.Provider;

import android.app.Application;

import app.di.AppComponent;

public final class TermsAndPolicyFactory {
  public final Provider<Application> applicationProvider;

  public TermsAndPolicyFactory(Provider applicationProvider) {
    checkNotNull(1, applicationProvider);
    this.applicationProvider = applicationProvider;
  }

  /** The screen's action view model, telling the activity's navigator. */
  public TermsAndPolicyActionViewModel create(TermsAndPolicyActionViewModel.TermsAndPolicyNavigator navigator) {
    // Numbered 2 because the provider was argument 1 in the constructor's check.
    checkNotNull(2, navigator);
    return new TermsAndPolicyActionViewModel(applicationProvider.get(), navigator);
  }

  /**
   * Throws NullPointerException with a message that carries the failing index.
   */
  public static void checkNotNull(int index, Object arg) {
    if (arg == null) {
      throw new NullPointerException(app.util.ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
