/*
 * Creates ReviewActionViewModel objects from the graph's Application, login status and error
 * message mapper, two review use cases built on the review repository, and the caller's
 * CommonBrabeLiaViewModel.
 */
package app.di;


import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.main.navigation.ReviewActionViewModel;
import app.usecase.ReviewListUseCase2;
import app.usecase.ReviewReportUseCase;

/**
 * Builds ReviewActionViewModel.
 */
public final class ReviewActionFactory implements ReviewActionViewModel.ReviewActionViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public ReviewActionFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final ReviewActionViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // get() is called on the review repository provider twice through the nested component,
        // once for ReviewReportUseCase and once for ReviewListUseCase2.
        return new ReviewActionViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), new ReviewReportUseCase(switchingProvider.component.appComponent.reviewRepositoryProvider.get()), new ReviewListUseCase2(switchingProvider.component.appComponent.reviewRepositoryProvider.get()), switchingProvider.appComponent.throwableMessageMapperProvider.get(), commonBrabeLiaViewModel);
    }
}
