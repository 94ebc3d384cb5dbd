/*
 * Sets the GifticonViewModelFactory field of an existing GifticonListFragment from a single
 * provider. injectMembers() asks the provider each time it runs. Injecting the same fragment twice
 * replaces the field with whatever the provider returns then.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation;

public final class GifticonListFragment_MembersInjector implements dagger.MembersInjector<GifticonListFragment> {
  public final javax.inject.Provider<GifticonViewModelFactory> viewModelFactoryProvider;

  public GifticonListFragment_MembersInjector(
      javax.inject.Provider<GifticonViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<GifticonListFragment> create(
      javax.inject.Provider<GifticonViewModelFactory> viewModelFactoryProvider) {
    return new GifticonListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GifticonListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GifticonListFragment instance,
      GifticonViewModelFactory viewModelFactory) {
    // The field is written directly, so it cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
