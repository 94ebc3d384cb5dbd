package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.main.navigation.ReviewActionViewModel;

import app.usecase.GetProfileUseCase;
import app.usecase.ProfileByUserIdUseCase;
import app.usecase.ReviewListUseCase;
import app.usecase.ReviewListUseCase3;

import show.grip.presentation.reviewhistory.ReviewHistoryNavigatorViewModel;
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel;

/**
 * Builds ReviewHistoryViewModel for the profile given by userId.
 */
public final class ReviewHistoryFactory implements ReviewHistoryViewModel.ReviewHistoryViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public ReviewHistoryFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public ReviewHistoryViewModel create(ReviewActionViewModel reviewActionViewModelUnstable, ReviewHistoryNavigatorViewModel reviewHistoryNavigatorViewModelUnstable, String userId, CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable) {
        // Both profile use cases are built from the clock provider, and both review list use cases
        // get new instances over the review repository. The app scope holder is passed too. The
        // caller's arguments follow in the same order as in create.
        return new ReviewHistoryViewModel(component.appComponent.applicationProvider.get(), new GetProfileUseCase(component.component.appComponent.clockProvider.get()), new ProfileByUserIdUseCase(component.component.appComponent.clockProvider.get()), new ReviewListUseCase3(component.component.appComponent.reviewRepositoryProvider.get()), component.component.blockAndReviewUseCaseProvider.get(), new ReviewListUseCase(component.component.appComponent.reviewRepositoryProvider.get()), component.appComponent.appScopeHolder.get(), component.appComponent.errorMessageConverter.get(), reviewActionViewModelUnstable, reviewHistoryNavigatorViewModelUnstable, userId, commonBrabeLiaViewModelUnstable);
    }
}
