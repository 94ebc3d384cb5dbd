/*
 * Creates a RecommendedContentTabViewModel from the fragment component's paging loaders, the app
 * logger, the caller's shared view model and a section id.
 */
package app.di;

import show.grip.presentation.contentplay.RecommendedContentSharedViewModel;

import show.grip.presentation.contentplay.recommend.tab.viewmodel.RecommendedContentTabViewModel;

public final class RecommendedContentFactory implements RecommendedContentTabViewModel.Factory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public RecommendedContentFactory(FragmentInjector.SwitchingProvider injector) {
        this.switchingProvider = injector;
    }

    @Override
    public final RecommendedContentTabViewModel create(RecommendedContentSharedViewModel sharedViewModel, String sectionId) {
        // This view model takes no Application; the paging loaders come from the fragment
        // component and the logger from the app component.
        FragmentInjector.SwitchingProvider p = this.switchingProvider;
        // Argument order must match the constructor.
        return new RecommendedContentTabViewModel(p.component.pagingLoadersProvider.get(), p.appComponent.loggerProvider.get(), sharedViewModel, sectionId);
    }
}
