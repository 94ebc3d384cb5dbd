/*
 * RxJava Action that runs one of four completion steps chosen by kind, letting one class serve
 * several view models. The target is cast on every run, so it must match its kind.
 */
package app.dispatch2;

import io.reactivex.rxjava3.functions.Action;
import show.grip.presentation.customerservice.CustomerServiceViewModel;
import show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel;
import show.grip.presentation.main.mypage.MyPageViewModel;
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoViewModel;

import app.common2.EventUtils;

public final class ActionRunnable implements Action {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 2 each pass false to e on a field of their target; any other value emits
        // doneSignal through EventUtils.
        switch (kind) {
            case 0:
                ((CustomerServiceViewModel) target).compositeDisposable.e(false);
                break;
            case 1:
                ((ScheduleListViewModel.ScheduleListStreams) target).loadingSubject.e(false);
                break;
            case 2:
                ((MyPageViewModel.BindingModel) target).commandEvents.e(false);
                break;
            default:
                EventUtils.emit(((OptionalPersonalInfoViewModel) target).doneSignal);
                break;
        }
    }
}
