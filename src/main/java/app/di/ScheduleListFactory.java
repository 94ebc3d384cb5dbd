/*
 * Creates a ScheduleViewModel per call from two use cases over the schedule repository, the error
 * mapper and the logger. The caller's CommonBrabeLiaViewModel and schedule list shared view model
 * follow.
 */
package app.di;


import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.ScheduleUseCase2;
import app.usecase.ScheduleUseCase;

import show.grip.presentation.main.discover.schedule.ScheduleViewModel;
import show.grip.presentation.main.discover.schedule.list.ScheduleListSharedViewModel;

public final class ScheduleListFactory implements ScheduleViewModel.ScheduleViewModelFactory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public ScheduleListFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final ScheduleViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, ScheduleListSharedViewModel scheduleListSharedViewModel) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        FragmentInjector fragmentInjector = switchingProvider.component;
        // ScheduleUseCase2 and ScheduleUseCase each call scheduleRepositoryProvider.get()
        // separately and are created new on every call, so whether they share one repository
        // depends on that provider's scoping.
        return new ScheduleViewModel(switchingProvider.appComponent.applicationProvider.get(), new ScheduleUseCase2(fragmentInjector.appComponent.scheduleRepositoryProvider.get()), new ScheduleUseCase(fragmentInjector.appComponent.scheduleRepositoryProvider.get()), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.loggerProvider.get(), commonBrabeLiaViewModel, scheduleListSharedViewModel);
    }
}
