/*
 * Creates ScheduleListViewModel objects. create builds a schedule use case and a reservation
 * detail use case and takes the Application, user name, error mapper and logger from the graph. It
 * then appends the caller's four view models, string and boolean.
 */
package app.di;


import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.main.navigation.UserActionViewModel;
import app.usecase.ReservationDetailUseCase;
import app.usecase.ScheduleUseCase3;

import show.grip.presentation.main.discover.schedule.list.ScheduleListNavigatorViewModel;
import show.grip.presentation.main.discover.schedule.list.ScheduleListSharedViewModel;
import show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel;

public final class ScheduleListFactory2 implements ScheduleListViewModel.ScheduleListViewModelFactory {
    /**
     * Graph entry for create; final.
     */
    public final FragmentInjector.SwitchingProvider component;

    public ScheduleListFactory2(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final ScheduleListViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, ScheduleListNavigatorViewModel scheduleListNavigatorViewModel, ScheduleListSharedViewModel scheduleListSharedViewModel, UserActionViewModel userActionViewModel, String str, boolean z) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // ReservationDetailUseCase reaches the gauge call factory through
        // parentComponent.applicationComponent, a different path from the nested component used
        // for the schedule repository. str and z are forwarded last, in that order.
        return new ScheduleListViewModel(switchingProvider.appComponent.applicationProvider.get(), new ScheduleUseCase3(switchingProvider.component.appComponent.scheduleRepositoryProvider.get()), switchingProvider.parentComponent.userNameUseCaseProvider.get(), new ReservationDetailUseCase(switchingProvider.parentComponent.applicationComponent.gaugeCallFactoryProvider.get()), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.loggerProvider.get(), commonBrabeLiaViewModel, scheduleListNavigatorViewModel, scheduleListSharedViewModel, userActionViewModel, str, z);
    }
}
