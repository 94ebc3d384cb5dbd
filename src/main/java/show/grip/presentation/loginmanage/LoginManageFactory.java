package show.grip.presentation.loginmanage;

import android.app.Application;

import di.AppGraph;
import di.RetainedGraph;
import error.message.ThrowableMessageMapper;
import providers.DependencyProvider;
import registry.FeatureRegistry;
import app.sns.auth.SnsAuth;
import text.StringConcat;
import usecase.LoginStateUseCase;
import app.user3.MyUserManager;

/**
 * Holds one provider per constructor dependency; the index passed to checkNotNull is the 1-based
 * argument position, so it must follow constructor order.
 */
public final class LoginManageFactory {
  public final DependencyProvider<Application> applicationProvider;

  public final DependencyProvider<LoginStateUseCase> loginStateUseCaseProvider;

  public final DependencyProvider<ThrowableMessageMapper> throwableMessageMapperProvider;

  public final DependencyProvider<MyUserManager> myUserManagerProvider;

  public final DependencyProvider<FeatureRegistry> featureRegistryProvider;

  public final DependencyProvider<SnsAuth> snsAuthProvider;

  public LoginManageFactory(
      AppGraph.SwitchingProvider applicationProvider,
      RetainedGraph.SwitchingProvider loginStateUseCaseProvider,
      DependencyProvider throwableMessageMapperProvider,
      AppGraph.SwitchingProvider myUserManagerProvider,
      AppGraph.SwitchingProvider featureRegistryProvider,
      RetainedGraph.SwitchingProvider snsAuthProvider) {
    // Each provider is checked before being stored, so a null fails here rather than at first use.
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

  /**
   * Throws NullPointerException for a null argument; the message carries argumentIndex, e.g. 3 for
   * throwableMessageMapperProvider.
   */
  public static void checkNotNull(int argumentIndex, Object instance) {
    if (instance == null) {
      throw new NullPointerException(StringConcat.concat(argumentIndex,
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
