/*
 * Function0 that reads timePickerState at the moment it runs, forwards the values to the
 * reservation callbacks, and then hides the picker through visibleState.
 */
package app.compose.ui;

import live.reservation.ReservationCallbacks;

import kotlin.Unit;
import t0.z3_2;

import w0.p0_2;

/* 설명: 선택된 시간을 콜백에 전달하고 표시 상태를 false로 바꿈 */
public final class DismissSetupAction implements kotlin.jvm.functions.Function0 {

    public final ReservationCallbacks callbacks;
    public final z3_2 timePickerState;
    public final p0_2 visibleState;

    public DismissSetupAction(ReservationCallbacks callbacks, z3_2 timePickerState, p0_2 visibleState) {
        this.callbacks = callbacks;
        this.timePickerState = timePickerState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        Fz.q_2<Boolean, Integer, Integer, Unit> onTimeSelected = callbacks.onTimeSelected;
        z3_2 state = this.timePickerState;
        // e(), a() and b() are passed in that order to match the callback's Boolean, Integer,
        // Integer parameters; the callback runs first, so if it throws, visibleState stays
        // unchanged.
        onTimeSelected.l(state.e(), state.a(), state.b());
        visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
