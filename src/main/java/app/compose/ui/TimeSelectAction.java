/*
 * Function0 that reports the selected reservation id and a trigger time to
 * callbacks.onConfirmButtonClicked, reading enabledState and timePickerState at the moment it
 * runs.
 */
package app.compose.ui;

import java.util.Calendar;

import app.convert.BundleValueReader;

import live.reservation.ReservationCallbacks;
import app.shorts.model.ReservationState;

import kotlin.Unit;
import t0.p1_2;
import t0.z3_2;

import w0.p0_2;

/* 설명: 선택된 날짜와 시간을 밀리초로 합쳐 확인 콜백에 전달. 선택이 없으면 (null, 0)을 전달 */
public final class TimeSelectAction implements kotlin.jvm.functions.Function0 {

    public final ReservationState.Done alarmSettings;
    public final p0_2 enabledState;
    public final ReservationCallbacks callbacks;
    public final z3_2 timePickerState;
    public final p1_2 clock;

    public TimeSelectAction(ReservationState.Done alarmSettings, ReservationCallbacks callbacks, p1_2 clock, z3_2 timePickerState, p0_2 enabledState) {
        this.alarmSettings = alarmSettings;
        this.callbacks = callbacks;
        this.clock = clock;
        this.timePickerState = timePickerState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        String selectedReservationId = this.alarmSettings.selectedReservationId;
        boolean isEnabled = ((Boolean) this.enabledState.getValue()).booleanValue();
        kotlin.jvm.functions.Function2 onConfirmButtonClicked = this.callbacks.onConfirmButtonClicked;
        // The time is built when enabledState is true or an id is selected, so enabled with no id
        // sends (null, millis); only the disabled, unselected case sends zero.
        if (isEnabled || selectedReservationId != null) {
            Calendar calendar = Calendar.getInstance();
            // The day comes from BundleValueReader.toLongValue applied to clock.d(), in the
            // default time zone. Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so
            // only hour and minute are replaced and seconds and milliseconds keep their read
            // value; a() = 14 and b() = 30 give that day at 14:30.
            calendar.setTimeInMillis(BundleValueReader.toLongValue(this.clock.d()));
            z3_2 timePickerState = this.timePickerState;
            calendar.set(11, timePickerState.a());
            calendar.set(12, timePickerState.b());
            onConfirmButtonClicked.invoke(selectedReservationId, Long.valueOf(calendar.getTimeInMillis()));
        } else {
            onConfirmButtonClicked.invoke(selectedReservationId, 0L);
        }
        return Unit.INSTANCE;
    }
}
