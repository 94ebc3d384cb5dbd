/*
 * Single Action that, for kind 0, passes false to the edit-profile view model's eventChannel and,
 * for any other kind, sets isRefreshing to false on a category-contents view model. Because target
 * is typed BaseViewModel, the subclass is checked only by the cast when run.
 */
package app.callbacks3;

import app.category.contents.CategoryContentsViewModel;

import app.viewmodel2.BaseViewModel;

import show.grip.presentation.editprofle.EditProfileViewModel;

import io.reactivex.rxjava3.functions.Action;
// Runs one of several actions on the view model, chosen by kind.
public final class RunnableSwitchA implements Action {
    public final int kind;
    public final BaseViewModel target;

    public RunnableSwitchA(BaseViewModel baseViewModel, int i) {
        this.kind = i;
        this.target = baseViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((EditProfileViewModel) this.target).eventChannel.e(false);
                return;
            default:
                ((CategoryContentsViewModel) this.target).isRefreshing = false;
                return;
        }
    }
}
