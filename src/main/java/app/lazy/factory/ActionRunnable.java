/*
 * A Kotlin Function0 that performs one of four actions on an untyped target and argument, chosen
 * by type, and always returns Unit. Types 0 and default open the common confirm dialog on the
 * fragment manager supplied by the target, with a callback that wraps the target and the argument.
 * Type 1 passes the argument to a Function1. Type 2 smooth-scrolls a product list to the given
 * position.
 */
package app.lazy.factory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import show.grip.domain.model.ContentEntry;

import app.binding8.ProductListBinding;

import app.mycontents.MyContentsDialogHelper;

import app.functional.DispatchFunction;

import app.dispatch3.ConsumerLambda;

import dialog.CommonConfirmDialogs;

public final class ActionRunnable implements Function0<Object> {
    public final Object arg;
    public final Object target;
    public final int type;

    /**
     * The parameters are type, target, argument; the class the argument must have depends on the
     * type.
     */
    public ActionRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ProfileContentActions profileActions = (ProfileContentActions) this.target;
                // The fragment manager provider is invoked each time the action runs.
                // DispatchFunction code 1 carries the string argument into the dialog callback,
                // and the second dialog parameter is null.
                CommonConfirmDialogs.commonConfirmDialog(profileActions.fragmentManagerProvider.invoke(), null, new DispatchFunction(1, profileActions, (String) this.arg));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(this.arg);
                return Unit.INSTANCE;
            case 2:
                ((ProductListBinding) this.target).recyclerView.smoothScrollToPosition(((Integer) this.arg).intValue());
                return Unit.INSTANCE;
            // Any type other than 0 to 2 takes this branch and passes the ContentEntry argument
            // through ConsumerLambda code 4.
            default:
                MyContentsDialogHelper helper = (MyContentsDialogHelper) this.target;
                CommonConfirmDialogs.commonConfirmDialog(helper.fragmentManagerProvider.invoke(), null, new ConsumerLambda(4, helper, (ContentEntry) this.arg));
                return Unit.INSTANCE;
        }
    }
}
