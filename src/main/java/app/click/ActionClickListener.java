/*
 * Click handler for a confirm dialog control. On click it first runs the dialog state's dismissal
 * callback and then dismisses the presenter's dialog, so the callback runs before the dialog is
 * dismissed.
 */
package app.click;

import app.dialog2.CommonDialogState;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final CommonDialogState dialogState;
    public final ConfirmDialogPresenter presenter;

    public ActionClickListener(CommonDialogState commonDialogState, ConfirmDialogPresenter confirmDialogPresenter) {
        this.dialogState = commonDialogState;
        this.presenter = confirmDialogPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialogState.getOnDialogDismissed().invoke();
        this.presenter.getDialog().dismiss();
    }
}
