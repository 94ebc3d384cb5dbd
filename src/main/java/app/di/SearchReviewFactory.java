package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.BlockAndReviewUseCase;
import app.usecase.ReviewPagingUseCase;
import app.usecase.ReviewSearchUseCase;
import app.usecase.ReviewSearchUseCase2;
import app.usecase.UserInfoFlowUseCase;

import app.main.navigation.ReviewActionViewModel;

import show.grip.presentation.search.result.review.SearchReviewNavigatorViewModel;
import show.grip.presentation.search.result.review.SearchReviewViewModel;

public final class SearchReviewFactory implements SearchReviewViewModel.SearchReviewViewModelFactory {
    public final FragmentInjector.SwitchingProvider provider;

    public SearchReviewFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * UserInfoFlowUseCase is read through appScopeHolder, so go by that cast. All three review use
     * cases are created new over the same reviewRepositoryProvider value, and only the paging one
     * also takes the player repository.
     */
    @Override
    public final SearchReviewViewModel create(ReviewActionViewModel ReviewActionViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, SearchReviewNavigatorViewModel SearchReviewNavigatorViewModel, LifecycleHandle LifecycleHandle, String str) {
        return new SearchReviewViewModel((Application) this.provider.appComponent.applicationProvider.get(), (UserInfoFlowUseCase) this.provider.appComponent.appScopeHolder.get(), (BlockAndReviewUseCase) this.provider.component.blockAndReviewUseCaseProvider.get(), new ReviewPagingUseCase(this.provider.component.appComponent.reviewRepositoryProvider.get(), this.provider.component.appComponent.playerRepositoryProvider.get()), new ReviewSearchUseCase(this.provider.component.appComponent.reviewRepositoryProvider.get()), new ReviewSearchUseCase2(this.provider.component.appComponent.reviewRepositoryProvider.get()), this.provider.appComponent.schedulersProvider.get(), this.provider.appComponent.loggerProvider.get(), ReviewActionViewModel, CommonBrabeLiaViewModel, SearchReviewNavigatorViewModel, LifecycleHandle, str);
    }
}
