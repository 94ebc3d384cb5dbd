/*
 * Creates a UserWebFetchUseCase per call from the app component's media repository and a
 * caller-supplied string, which is its only per-call input.
 */
package app.di;

import app.usecase.UserWebFetchUseCase;

public final class StringKeyedFactory implements UserWebFetchUseCase.UserWebFetchFactory {
    public final FragmentInjector.SwitchingProvider provider;

    public StringKeyedFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final UserWebFetchUseCase create(String str) {
        return new UserWebFetchUseCase(this.provider.appComponent.mediaRepositoryProvider.get(), str);
    }
}
