/*
 * Click handler for a dialog control button that runs three steps in order: the button's onClicked
 * callback, then the dialog state's dismissal callback, then dismissal of the presenter's dialog.
 */
package app.click;

import app.dialog2.CommonDialogControlButtonState;
import app.dialog2.CommonDialogState;

import android.view.View;

public final class TripleActionClickListener implements View.OnClickListener {
    public final CommonDialogControlButtonState buttonState;
    public final CommonDialogState dialogState;
    public final ConfirmDialogPresenter presenter;

    public TripleActionClickListener(CommonDialogControlButtonState commonDialogControlButtonState, CommonDialogState commonDialogState, ConfirmDialogPresenter confirmDialogPresenter) {
        this.buttonState = commonDialogControlButtonState;
        this.dialogState = commonDialogState;
        this.presenter = confirmDialogPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback takes a string argument, and this button always passes the empty string.
        this.buttonState.getOnClicked().invoke("");
        this.dialogState.getOnDialogDismissed().invoke();
        this.presenter.getDialog().dismiss();
    }
}
