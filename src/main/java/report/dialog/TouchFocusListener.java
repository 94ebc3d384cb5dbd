package report.dialog;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import binding.ReportDialogAction;

import ui.widget.KeyboardUtils;

/**
 * Touching the comment field selects its radio option, which runs RadioCheckListener's comment
 * branch.
 */
public final class TouchFocusListener implements View.OnTouchListener {

    public final ReportDialogAction state;

    public TouchFocusListener(ReportDialogAction state) {
        this.state = state;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ReportDialogAction state = this.state;
        state.radioGroup.check(2131363274);
        AppCompatEditText et = state.commentEditText;
        KeyboardUtils.showKeyboard(et);
        // Returning false leaves the touch unconsumed, so the field still handles focus and cursor
        // placement.
        return false;
    }
}
