/*
 * Text watcher for the report dialog's free-text field. On each change it shows the length as
 * "n/100" and enables the confirm button only when the text is not blank. The before and after
 * callbacks do nothing.
 */
package report.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.ReportDialogBinding;

import app.convert.BundleValueReader;

import kotlin.text.StringsKt;

public final class CounterTextWatcher implements TextWatcher {

    public final ReportDialogBinding state;

    public final ReportDialogBinder provider;

    public CounterTextWatcher(ReportDialogBinding state, ReportDialogBinder provider) {
        this.state = state;
        this.provider = provider;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Integer num;
        ReportDialogBinding reportDialogAction = this.state;
        if (charSequence != null) {
            num = Integer.valueOf(charSequence.length());
        } else {
            num = null;
        }
        // Example: "ab " shows "3/100" and enables confirm, while three spaces also show "3/100"
        // but disable it, because blank text counts as empty.
        reportDialogAction.etcReportTextCount.setText(BundleValueReader.orZero(num) + "/100");
        ReportDialogBinder reportDialogBinder = this.provider;
        boolean isEdit = !(charSequence == null ? true : StringsKt.isBlank(charSequence));
        // The confirm button is looked up through bindingProvider on every change, not through the
        // state binding.
        reportDialogBinder.bindingProvider.invoke().reportDialogConfirm.setEnabled(isEdit);
    }
}
