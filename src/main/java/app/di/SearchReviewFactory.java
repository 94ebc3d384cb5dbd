/*
 * Builds the review tab of search results. Every create call constructs five use cases: one over
 * the member repository, one over the block and review repositories, and three review ones. The
 * error mapper, logger and the caller's action, activity and navigator view models, lifecycle
 * handle and string are added after them.
 */
package app.di;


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

public final class SearchReviewFactory implements SearchReviewViewModel.Factory {
    public final FragmentInjector.SwitchingProvider provider;

    public SearchReviewFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * The user and block use cases are made new as the review history's are. All three review use
     * cases are created new over the same reviewRepositoryProvider value, and only the paging one
     * also takes the player repository (the marketing logger).
     */
    @Override
    public final SearchReviewViewModel create(ReviewActionViewModel ReviewActionViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, SearchReviewNavigatorViewModel SearchReviewNavigatorViewModel, LifecycleHandle LifecycleHandle, String str) {
        // The block repository is obtained through the getBlockRepositoryProvider() accessor
        // rather than a field. The review repository for BlockAndReviewUseCase is read from the
        // provider's own appComponent, while the other three review use cases read it via
        // component.appComponent. That makes four reviewRepositoryProvider.get() calls per create.
        return new SearchReviewViewModel(this.provider.appComponent.applicationProvider.get(), new UserInfoFlowUseCase(this.provider.appComponent.memberRepositoryProvider.get()), new BlockAndReviewUseCase(this.provider.appComponent.getBlockRepositoryProvider().get(), this.provider.appComponent.reviewRepositoryProvider.get()), new ReviewPagingUseCase(this.provider.component.appComponent.reviewRepositoryProvider.get(), this.provider.component.appComponent.playerRepositoryProvider.get()), new ReviewSearchUseCase(this.provider.component.appComponent.reviewRepositoryProvider.get()), new ReviewSearchUseCase2(this.provider.component.appComponent.reviewRepositoryProvider.get()), this.provider.appComponent.throwableMessageMapperProvider.get(), this.provider.appComponent.loggerProvider.get(), ReviewActionViewModel, CommonBrabeLiaViewModel, SearchReviewNavigatorViewModel, LifecycleHandle, str);
    }
}
