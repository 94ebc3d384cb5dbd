/*
 * Single-method callback interface whose one method receives a QnAInputDialogFragment.
 */
package app.inputdialog;

import show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment;

public interface QnAInputListener {
    public void onQnAInputResult(QnAInputDialogFragment qnAInputDialogFragment);
}
