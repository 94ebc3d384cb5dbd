/*
 * An RxJava Action that runs one of two effects by kind. Kind 0 clears a schedule list view
 * model's itemViewModelMap and then calls e(false) on the scheduleItems of the streams passed as
 * argument. Any other kind saves, through an auth repository's personalInfoCacheDao, an
 * ActionDispatcher built from the string argument and 13. target and argument must have the types
 * their kind casts them to.
 */
package schedule.list;

import app.dispatch.ActionDispatcher;
import app.feed3.AuthRepositoryImpl;

public final class ScheduleTask implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ScheduleTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel viewModel = (show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel) target;
                viewModel.itemViewModelMap.clear();
                ((show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel.ScheduleListStreams) argument).scheduleItems.e(false);
                break;
            default:
                ((AuthRepositoryImpl) target).personalInfoCacheDao.save(new ActionDispatcher((String) argument, 13));
                break;
        }
    }
}
