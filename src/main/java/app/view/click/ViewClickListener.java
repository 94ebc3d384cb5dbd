/*
 * A click listener whose type code picks one of two actions on an untyped target. Type 0 asks a
 * popular content list controller's view model to reload. Any other type handles a close click on
 * the QnA input dialog, which asks for confirmation only when its input field holds text. The
 * target is cast on each click, so it must match its type code.
 */
package app.view.click;

import app.ui.binding.SearchBarBinding4;

import android.view.View;

import co.dalleno.common.ui.fragment.BindingDialogFragment;

import app.common2.ChildFragmentKt;
import app.common2.DialogFragmentKt;

import dialog.CommonConfirmDialogs;

import app.mapping.SwitchingCallback;

import show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ViewClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                PopularContentListController controller = (PopularContentListController) obj;
                controller.viewModel.reload();
                return;
            default:
                BindingDialogFragment fragment = (QnAInputDialogFragment) obj;
                // The result of requireBinding is cast to SearchBarBinding4, so the dialog must
                // use that binding.
                CharSequence text = ((SearchBarBinding4) fragment.requireBinding()).inputField.getText();
                // Null or empty text skips confirmation and dismisses at once. Any typed
                // character, even a single space, brings up the confirm dialog instead.
                if (text != null && text.length() != 0) {
                    // The confirm dialog uses the fragment manager from
                    // removeOnPauseFragmentManager, and SwitchingCallback code 5 wraps the
                    // fragment as its callback.
                    CommonConfirmDialogs.commonConfirmDialog(ChildFragmentKt.removeOnPauseFragmentManager(fragment), null, new SwitchingCallback(fragment, 5));
                    return;
                }
                DialogFragmentKt.dismissSafely(fragment);
                return;
        }
    }
}
