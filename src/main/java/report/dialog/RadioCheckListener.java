package report.dialog;

import android.text.Editable;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;

import binding.ReportDialogAction;

import ui.widget.KeyboardUtils;

import kotlin.text.x_2;

/**
 * Switches the report dialog between the free-text comment option and the fixed reasons, and keeps
 * the submit button and keyboard in step.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ReportDialogAction state;

    public final ReportDialogBinder provider;

    public RadioCheckListener(ReportDialogAction state, ReportDialogBinder reportDialogBinder) {
        this.state = state;
        this.provider = reportDialogBinder;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        ReportDialogAction state = this.state;
        ReportDialogBinder reportDialogBinder = this.provider;
        // This is the same id that TouchFocusListener checks when the comment field is touched.
        if (id == 2131363274) {
            state.commentEditText.setSelected(true);
            Editable text = state.commentEditText.getText();
            // Null comment text keeps submit disabled.
            boolean isEdit = !(text == null || x_2.A(text));
            reportDialogBinder.bindingProvider.invoke().submitButton.setEnabled(isEdit);

            AppCompatEditText et = state.commentEditText;
            KeyboardUtils.showKeyboard(et);

        } else {
            state.commentEditText.setSelected(false);
            // RadioGroup reports -1 when the selection is cleared, so only a real positive id
            // enables submit.
            boolean isEdit = id > 0;
            reportDialogBinder.bindingProvider.invoke().submitButton.setEnabled(isEdit);

            AppCompatEditText et = state.commentEditText;
            KeyboardUtils.hide(et);
        }
    }
}
