/*
 * Drives a CountDownView: each tick passes the remaining milliseconds to
 * CountDownView.updateTimeText, and onFinish passes zero, so the display ends at zero.
 */
package show.grip.presentation.shared.widget;

import android.os.CountDownTimer;

public final class TimeTickTimer extends CountDownTimer {
    public final CountDownView countDownView;

    /**
     * The interval comes last here, unlike CountDownTimer's own constructor; both times are in
     * milliseconds.
     */
    public TimeTickTimer(long millisInFuture, CountDownView countDownView, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countDownView = countDownView;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        CountDownView.updateTimeText(this.countDownView, millisUntilFinished);
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        CountDownView.updateTimeText(this.countDownView, 0L);
        this.countDownView.getOnCountDownFinishedListener();
    }
}
