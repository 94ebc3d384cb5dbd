/*
 * Rx Action that casts its target to the class chosen by the type code and makes a single call on
 * it. A target of any other class throws ClassCastException when the action runs.
 */
package app.inputdialog;

import app.common2.EventUtils;

import app.categoryselection.CategorySelectionViewModel;

import show.grip.presentation.inputtext.inputqna.QnAInputViewModel;
import show.grip.presentation.main.discover.schedule.ScheduleViewModel;
import show.grip.presentation.galnoto.GalnoToViewModel;
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel;

public final class DispatchRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                ((ProductTagNavViewModel.ProductTagNavStore) this.target).loadingState.a();
                return;
            }
            case 3: {
                ((CategorySelectionViewModel) this.target).navigator.e(false);
                return;
            }
            case 2: {
                ((GalnoToViewModel) this.target).galnoToState.postValue(Boolean.FALSE);
                return;
            }
            case 1: {
                ((ScheduleViewModel.SchedulePages) this.target).refreshSubject.e(false);
                return;
            }
            // Case 0 has no body and leaves the switch, so only it reaches the closeEvent call
            // below; 1 to 3 and every unlisted value return inside the switch.
            case 0: 
        }
        EventUtils.call(((QnAInputViewModel) this.target).closeEvent);
    }
}
