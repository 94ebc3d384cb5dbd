/*
 * Creates a BriviZoViewModel per call from the Application, the fragment component's paging
 * loaders, the logger and a new BannerStatisticsUseCase. The caller's scheme and shared view
 * models, two ids and a section id follow.
 */
package app.di;


import app.recommend.BriviZoViewModel;
import app.usecase.BannerStatisticsUseCase;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.presentation.contentplay.RecommendedContentSharedViewModel;

public final class RecommendedFeedFactory implements BriviZoViewModel.Factory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public RecommendedFeedFactory(FragmentInjector.SwitchingProvider injector) {
        this.switchingProvider = injector;
    }

    @Override
    public final BriviZoViewModel create(SchemeViewModel scheme, RecommendedContentSharedViewModel shared, long contentId, long bannerId, String sectionId) {
        // BannerStatisticsUseCase is built anew on each call around the statistics repository from
        // the app component.
        FragmentInjector.SwitchingProvider p = this.switchingProvider;
        // contentId and bannerId are both long, so swapping them would compile but pass the wrong
        // ids.
        return new BriviZoViewModel(p.appComponent.applicationProvider.get(), p.component.pagingLoadersProvider.get(), p.appComponent.loggerProvider.get(), new BannerStatisticsUseCase(p.appComponent.statisticsRepositoryProvider.get()), scheme, shared, contentId, bannerId, sectionId);
    }
}
