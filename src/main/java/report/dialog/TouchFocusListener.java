/*
 * Touch listener on the report dialog. A touch checks the radio button with id 2131363274 and
 * opens the keyboard on the free-text field.
 */
package report.dialog;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import databinding.ReportDialogBinding;

import ui.widget.KeyboardUtils;

public final class TouchFocusListener implements View.OnTouchListener {

    public final ReportDialogBinding state;

    public TouchFocusListener(ReportDialogBinding state) {
        this.state = state;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ReportDialogBinding state = this.state;
        state.reportDialogRadioGroup.check(2131363274);
        AppCompatEditText et = state.etcReportEditTextView;
        KeyboardUtils.showKeyboard(et);
        // Returning false leaves the touch unconsumed, so the edit text still handles it as usual.
        return false;
    }
}
