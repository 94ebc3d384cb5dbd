/*
 * Creates ReviewFiltersViewModel objects. It pairs two use cases built on the review repository
 * and the graph's scheduler with the caller's view model, handles and review category.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;
import androidx.lifecycle.SavedStateHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.ReviewByIndex;
import app.usecase.ReviewByIndexUseCase;

import show.grip.domain.model.ReviewCategory;
import show.grip.presentation.main.review.ReviewFiltersViewModel;

public final class ReviewListFactory implements ReviewFiltersViewModel.ReviewFiltersViewModelFactory {
    /**
     * Graph entry for create; final.
     */
    public final FragmentInjector.SwitchingProvider component;

    public ReviewListFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final ReviewFiltersViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, LifecycleHandle lifecycleHandle, SavedStateHandle savedStateHandle, ReviewCategory reviewCategory) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // ReviewByIndexUseCase precedes ReviewByIndex in the constructor call, each with its own
        // repository lookup. The Application cast narrows the provider result, and reviewCategory
        // is forwarded last.
        return new ReviewFiltersViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), new ReviewByIndexUseCase(switchingProvider.component.appComponent.reviewRepositoryProvider.get()), new ReviewByIndex(switchingProvider.component.appComponent.reviewRepositoryProvider.get()), switchingProvider.appComponent.schedulerProvider.get(), commonBrabeLiaViewModel, lifecycleHandle, savedStateHandle, reviewCategory);
    }
}
