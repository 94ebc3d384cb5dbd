/*
 * Builds BlockUserListPresenter instances by joining five stored providers with three arguments
 * given on each call. The constructor null-checks and stores every provider. create null-checks
 * its own arguments, then calls get on each provider, so a presenter receives whatever the
 * providers return at that moment. checkNotNull serves both and throws NullPointerException
 * carrying the argument's index.
 */
package show.grip.presentation.blockuserlist;

import javax.inject.Provider;

import app.util.ToStringHelper;

import android.app.Application;

import app.usecase.UserNameUseCase;
import app.usecase.UserErrorUseCase;
import usecase.BlockUsersPagingUseCase;

import app.main.navigation.UserActionViewModel;


import error.message.ThrowableMessageMapper;

public final class BlockUserListFactory {
  public final Provider<Application> applicationProvider;

  public final Provider<UserNameUseCase> dataSourceProvider;

  public final Provider<BlockUsersPagingUseCase> repositoryProvider;

  public final Provider<UserErrorUseCase> useCaseProvider;

  public final Provider<ThrowableMessageMapper> navigatorProvider;

  public BlockUserListFactory(Provider navigatorProvider,
      Provider dataSourceProvider,
      Provider repositoryProvider, Provider useCaseProvider,
      Provider applicationProvider) {
    // A null here fails with index 1 before any field is set, and so on through index 5.
    checkNotNull(1, applicationProvider);
    this.applicationProvider = applicationProvider;
    checkNotNull(2, dataSourceProvider);
    this.dataSourceProvider = dataSourceProvider;
    checkNotNull(3, repositoryProvider);
    this.repositoryProvider = repositoryProvider;
    checkNotNull(4, useCaseProvider);
    this.useCaseProvider = useCaseProvider;
    checkNotNull(5, navigatorProvider);
    this.navigatorProvider = navigatorProvider;
  }

  /** The list's presenter, telling the screen's user actions, toast sink and navigator. */
  public BlockUserListPresenter create(UserActionViewModel userActionViewModel, co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel commonBrabeLia, BlockUserListPresenter.Navigator navigator) {
    // Indices 6 to 8 continue the constructor's 1 to 5, so each reported index points to one
    // argument across both methods.
    checkNotNull(6, userActionViewModel);
    checkNotNull(7, commonBrabeLia);
    checkNotNull(8, navigator);
    // Providers are read on every call, not in the constructor, so two presenters can get
    // different objects wherever a provider does not cache.
    return new BlockUserListPresenter(applicationProvider.get(), dataSourceProvider.get(), repositoryProvider.get(), useCaseProvider.get(),
        navigatorProvider.get(), userActionViewModel, commonBrabeLia, navigator);
  }

  // Rejects a null argument, reporting its one-based index.
  public static void checkNotNull(int index, Object argument) {
    if (argument == null) {
      // The message joins the index with fixed text through ToStringHelper.concat. For example, a
      // null navigator in create reports index 8.
      throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
