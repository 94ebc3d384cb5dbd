/*
 * Creates a ReviewHistoryViewModel for the user named by userId. Each call builds six use cases
 * anew from app component providers and places the application before them and the throwable
 * mapper after them. The caller's two view models, the userId and the CommonBrabeLiaViewModel come
 * last.
 */
package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.main.navigation.ReviewActionViewModel;

import app.usecase.BlockAndReviewUseCase;
import app.usecase.GetProfileUseCase;
import app.usecase.ProfileUseCase;
import app.usecase.ReviewListUseCase;
import app.usecase.ReviewListUseCase3;
import app.usecase.UserInfoFlowUseCase;

import show.grip.presentation.reviewhistory.ReviewHistoryNavigatorViewModel;
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel;

public final class ReviewHistoryFactory implements ReviewHistoryViewModel.ReviewHistoryViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public ReviewHistoryFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    /**
     * userId sits between the navigation-related view models and the CommonBrabeLiaViewModel in
     * this parameter list, and the constructor call keeps that same order.
     */
    @Override
    public ReviewHistoryViewModel create(ReviewActionViewModel reviewActionViewModelUnstable, ReviewHistoryNavigatorViewModel reviewHistoryNavigatorViewModelUnstable, String userId, CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable) {
        // Both profile use cases are built over the profile repository, and the review list use
        // cases and the block over the review repository. The caller's arguments follow in the same
        // order as in create.
        AppComponent app = component.appComponent;
        // GetProfileUseCase and ProfileUseCase are each given the clock from getClockProvider.
        // BlockAndReviewUseCase takes both the block repository and the review repository, and
        // UserInfoFlowUseCase alone reads the member repository. The review repository provider is
        // read three times per call.
        return new ReviewHistoryViewModel(app.applicationProvider.get(), new GetProfileUseCase(app.getClockProvider().get()), new ProfileUseCase(app.getClockProvider().get()), new ReviewListUseCase3(app.reviewRepositoryProvider.get()), new BlockAndReviewUseCase(app.getBlockRepositoryProvider().get(), app.reviewRepositoryProvider.get()), new ReviewListUseCase(app.reviewRepositoryProvider.get()), new UserInfoFlowUseCase(app.memberRepositoryProvider.get()), app.throwableMessageMapperProvider.get(), reviewActionViewModelUnstable, reviewHistoryNavigatorViewModelUnstable, userId, commonBrabeLiaViewModelUnstable);
    }
}
