/*
 * Reacts to the choice of a report reason. The radio button with id 2131363274, the same id
 * TouchFocusListener checks, marks the edit text selected, enables confirm only if the text is not
 * blank, and shows the keyboard. Any other id deselects the edit text, hides the keyboard and
 * enables confirm only for a positive id.
 */
package report.dialog;

import android.text.Editable;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;

import databinding.ReportDialogBinding;

import ui.widget.KeyboardUtils;

import kotlin.text.StringsKt;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ReportDialogBinding state;

    public final ReportDialogBinder provider;

    public RadioCheckListener(ReportDialogBinding state, ReportDialogBinder reportDialogBinder) {
        this.state = state;
        this.provider = reportDialogBinder;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        ReportDialogBinding state = this.state;
        ReportDialogBinder reportDialogBinder = this.provider;
        if (id == 2131363274) {
            state.etcReportEditTextView.setSelected(true);
            Editable text = state.etcReportEditTextView.getText();
            boolean isEdit = !(text == null || StringsKt.isBlank(text));
            reportDialogBinder.bindingProvider.invoke().reportDialogConfirm.setEnabled(isEdit);

            AppCompatEditText et = state.etcReportEditTextView;
            KeyboardUtils.showKeyboard(et);

        } else {
            state.etcReportEditTextView.setSelected(false);
            // RadioGroup reports -1 when its check is cleared, so confirm is disabled in that
            // case.
            boolean isEdit = id > 0;
            reportDialogBinder.bindingProvider.invoke().reportDialogConfirm.setEnabled(isEdit);

            AppCompatEditText et = state.etcReportEditTextView;
            KeyboardUtils.hide(et);
        }
    }
}
