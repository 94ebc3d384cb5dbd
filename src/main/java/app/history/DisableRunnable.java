/*
 * Action that, when run, emits false into a field of one of two targets, chosen by the kind given
 * at construction.
 */
package app.history;

import callbacks.Action;
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel;
import show.grip.presentation.phonenumberauth.PhoneNumberAuthViewModel;

public final class DisableRunnable implements Action {

    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public DisableRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind selects which target gets its flag reset to false
        switch (this.kind) {
            case 0:
                // Kind 0 requires a UiStateHolder target; any other type fails here with a
                // ClassCastException.
                HistoryOfProductListViewModel.UiStateHolder holder = (HistoryOfProductListViewModel.UiStateHolder) this.target;
                holder.dismissTrigger.emit(false);
                break;
            default:
                // Any nonzero kind treats the target as a PhoneNumberAuthViewModel.
                PhoneNumberAuthViewModel authViewModel = (PhoneNumberAuthViewModel) this.target;
                authViewModel.disposables2.emit(false);
                break;
        }
    }
}
