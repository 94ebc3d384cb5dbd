/*
 * Single Action that, for kind 0, calls c on the edit-profile view model's navigator and, for any
 * other kind, passes false to a my-contents view model's pendingActions. Because target is
 * declared as BaseViewModel, a view model of the wrong subclass compiles and fails only when run,
 * with ClassCastException.
 */
package app.callbacks3;

import app.viewmodel2.BaseViewModel;

import show.grip.presentation.contents.my.MyContentsViewModel;
import show.grip.presentation.editprofle.EditProfileViewModel;

import io.reactivex.rxjava3.functions.Action;
// Runs one of several actions on the view model, chosen by kind.
public final class RunnableSwitchC implements Action {
    public final int kind;
    public final BaseViewModel target;

    public RunnableSwitchC(BaseViewModel baseViewModel, int i) {
        this.kind = i;
        this.target = baseViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((EditProfileViewModel) this.target).navigator.c();
                break;
            default:
                ((MyContentsViewModel) this.target).pendingActions.e(false);
                break;
        }
    }
}
