/*
 * RxJava Action that runs one of three side effects on its target, picking both the branch and the
 * type the target is cast to from kind.
 */
package app.beltefen.enroll;

import app.common2.HeaderView2;

import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel;
import show.grip.presentation.phonenumberauth.PhoneNumberAuthViewModel;
import show.grip.presentation.producttagnav.ProductTagNavViewModel;

public final class EnrollActionRunnable implements io.reactivex.rxjava3.functions.Action {
    // Selects which kind of target this action works on.
    public final int kind;
    public final Object target;
    public EnrollActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        // Kind 0 binds the enroll header title, kind 1 pushes false into the phone-auth view
        // model's disposables2, and any other value treats the target as a tag-navigation view
        // state; a target of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                HeaderView2.bind(((EnrollBelteFenViewModel)this.target).state.header.title);
                return;
            }
            case 1: {
                ((PhoneNumberAuthViewModel)this.target).disposables2.onNext(false);
                return;
            }
            default: {
                ((ProductTagNavViewModel.ProductTagNavViewState)this.target).cartEvent.onNext(false);
            }
        }
    }
}
