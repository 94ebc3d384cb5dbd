/*
 * VoidActionC that forwards run to action.callback each time; a null action or callback throws
 * NullPointerException.
 */
package app.util.callback;

import app.model4.VoidActionC;

/* 설명: ActionHolder에 담긴 콜백을 실행 */
public final class CallbackRunner implements VoidActionC {

    public final ActionHolder action;

    public CallbackRunner(ActionHolder action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.callback.invoke();
    }
}
