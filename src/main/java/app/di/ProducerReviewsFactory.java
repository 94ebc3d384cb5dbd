package app.di;

import app.main.navigation.ReviewActionViewModel;
import app.usecase.GetReviewsUseCase;
import app.usecase.ReviewByUser;
import app.usecase.UserReviewUseCase;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.producerreviews.ProducerReviewsNavigatorViewModel;
import show.grip.presentation.producerreviews.ProducerReviewsViewModel;

/**
 * Assisted factory for a producer's reviews. The caller supplies producerId, which is passed to
 * the view model unchanged.
 */
public final class ProducerReviewsFactory implements ProducerReviewsViewModel.ProducerReviewsViewModelFactory {
    public final FragmentInjector.SwitchingProvider parent;

    public ProducerReviewsFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public ProducerReviewsViewModel create(ReviewActionViewModel reviewActionViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, ProducerReviewsNavigatorViewModel producerReviewsNavigatorViewModel, String producerId) {
        // Three review use cases are built per call over the review repository. The app scope
        // holder comes from the app component, so work started through it may outlive this view
        // model.
        return new ProducerReviewsViewModel(parent.appComponent.applicationProvider.get(), parent.appComponent.appScopeHolder.get(), parent.component.blockAndReviewUseCaseProvider.get(), new GetReviewsUseCase(parent.component.appComponent.reviewRepositoryProvider.get()), new ReviewByUser(parent.component.appComponent.reviewRepositoryProvider.get()), new UserReviewUseCase(parent.component.appComponent.reviewRepositoryProvider.get()), parent.appComponent.throwableMessageMapperProvider.get(), reviewActionViewModel, commonBrabeLiaViewModel, producerReviewsNavigatorViewModel, producerId);
    }
}
