/*
 * Builds the ProducerReviewsViewModel for one producer id. The caller passes the review-action,
 * common and navigator view models along with the id. The factory adds the application, the error
 * mapper and five use cases: UserInfoFlowUseCase over the member repository, BlockAndReviewUseCase
 * over the block and review repositories, and three over the review repository alone.
 */
package app.di;

import app.main.navigation.ReviewActionViewModel;
import app.usecase.BlockAndReviewUseCase;
import app.usecase.GetReviewsUseCase2;
import app.usecase.ReviewByUser;
import app.usecase.UserInfoFlowUseCase;
import app.usecase.UserReviewUseCase;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.producerreviews.ProducerReviewsNavigatorViewModel;
import show.grip.presentation.producerreviews.ProducerReviewsViewModel;

public final class ProducerReviewsFactory implements ProducerReviewsViewModel.ProducerReviewsViewModelFactory {
    public final FragmentInjector.SwitchingProvider parent;

    public ProducerReviewsFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    /**
     * The review repository is read through appComponent for BlockAndReviewUseCase but through
     * component.appComponent for the other three review use cases. Each get() call is separate.
     */
    @Override
    public ProducerReviewsViewModel create(ReviewActionViewModel reviewActionViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, ProducerReviewsNavigatorViewModel producerReviewsNavigatorViewModel, String producerId) {
        // The review use cases are built per call over the review repository.
        return new ProducerReviewsViewModel(parent.appComponent.applicationProvider.get(), new UserInfoFlowUseCase(parent.appComponent.memberRepositoryProvider.get()), new BlockAndReviewUseCase(parent.appComponent.getBlockRepositoryProvider().get(), parent.appComponent.reviewRepositoryProvider.get()), new GetReviewsUseCase2(parent.component.appComponent.reviewRepositoryProvider.get()), new ReviewByUser(parent.component.appComponent.reviewRepositoryProvider.get()), new UserReviewUseCase(parent.component.appComponent.reviewRepositoryProvider.get()), parent.appComponent.throwableMessageMapperProvider.get(), reviewActionViewModel, commonBrabeLiaViewModel, producerReviewsNavigatorViewModel, producerId);
    }
}
