/*
 * Creates ReviewHomePagingViewModel from the graph's Application and a CardPagingUseCase the
 * caller provides.
 */
package app.di;

import android.app.Application;

import app.usecase.CardPagingUseCase;

import show.grip.presentation.main.review.ReviewHomePagingViewModel;

public final class MainReviewFactory implements ReviewHomePagingViewModel.Factory {
    public final FragmentInjector.SwitchingProvider component;

    public MainReviewFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * Only the Application comes from the graph; the paging use case is passed through as given,
     * as the second argument.
     */
    @Override
    public final ReviewHomePagingViewModel create(CardPagingUseCase cardPagingUseCase) {
        return new ReviewHomePagingViewModel(this.component.appComponent.applicationProvider.get(), cardPagingUseCase);
    }
}
