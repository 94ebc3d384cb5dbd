/*
 * Builds LoginManageViewModel instances from six injected providers plus the toast sink and
 * navigator the caller supplies. The constructor rejects any null provider up front. create calls
 * get() on every provider each time it runs and passes the results in the view model's constructor
 * order, followed by the two caller values.
 */
package show.grip.presentation.loginmanage;

import javax.inject.Provider;

import android.app.Application;

import error.message.ThrowableMessageMapper;
import registry.FeatureRegistry;
import app.sns.auth.SnsAuth;
import app.util.ToStringHelper;
import app.usecase.LoginStateUseCase3;
import app.user3.MyUserManager;

public final class LoginManageFactory {
  public final Provider<Application> applicationProvider;

  public final Provider<LoginStateUseCase3> loginStateUseCaseProvider;

  public final Provider<ThrowableMessageMapper> throwableMessageMapperProvider;

  public final Provider<MyUserManager> myUserManagerProvider;

  public final Provider<FeatureRegistry> featureRegistryProvider;

  public final Provider<SnsAuth> snsAuthProvider;

  public LoginManageFactory(
      Provider applicationProvider,
      Provider loginStateUseCaseProvider,
      Provider throwableMessageMapperProvider,
      Provider myUserManagerProvider,
      Provider featureRegistryProvider,
      Provider snsAuthProvider) {
    // Indexes are 1-based parameter positions; a null third provider, for example, throws
    // NullPointerException carrying index 3.
    checkNotNull(1, applicationProvider);
    this.applicationProvider = applicationProvider;
    checkNotNull(2, loginStateUseCaseProvider);
    this.loginStateUseCaseProvider = loginStateUseCaseProvider;
    checkNotNull(3, throwableMessageMapperProvider);
    this.throwableMessageMapperProvider = throwableMessageMapperProvider;
    checkNotNull(4, myUserManagerProvider);
    this.myUserManagerProvider = myUserManagerProvider;
    checkNotNull(5, featureRegistryProvider);
    this.featureRegistryProvider = featureRegistryProvider;
    checkNotNull(6, snsAuthProvider);
    this.snsAuthProvider = snsAuthProvider;
  }

  /** The screen's view model, given the activity's toast shower and navigator. */
  public LoginManageViewModel create(app.events.CallbackSink commonBrabeLia,
      LoginManageViewModel.Navigator navigator) {
    // commonBrabeLia and navigator are not null-checked here; they go straight to the view model.
    return new LoginManageViewModel(applicationProvider.get(), loginStateUseCaseProvider.get(),
        throwableMessageMapperProvider.get(), myUserManagerProvider.get(),
        featureRegistryProvider.get(), snsAuthProvider.get(), commonBrabeLia, navigator);
  }

  /**
   * The message is built with ToStringHelper.concat from the index and fixed text only when the
   * check fails.
   */
  public static void checkNotNull(int argumentIndex, Object instance) {
    if (instance == null) {
      throw new NullPointerException(ToStringHelper.concat(argumentIndex,
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
