/*
 * Compose content callback that draws the error-reason screen for
 * MyContentsErrorReasonBottomSheetFragment, using the fragment's viewModel cast to
 * MyContentsErrorReasonActions.
 */
package show.grip.presentation.contents.my.errorreason;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.mycontents.error.MyContentsErrorReasonComposables;

import app.mycontents.error.MyContentsErrorReasonActions;

import w0.k_2;

public final class ErrorReasonContentLambda implements Function2 {
    public final MyContentsErrorReasonBottomSheetFragment fragment;

    public ErrorReasonContentLambda(MyContentsErrorReasonBottomSheetFragment myContentsErrorReasonBottomSheetFragment) {
        this.fragment = myContentsErrorReasonBottomSheetFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // Skip the group when nothing changed and the composer may skip
        if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
            composer.D();
        } else {
            // The viewModel is read on every render, and 0 is passed as the screen's flags.
            MyContentsErrorReasonComposables.MyContentsErrorReasonScreen((MyContentsErrorReasonActions) this.fragment.viewModel.getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
