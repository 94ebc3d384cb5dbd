package app.compose.ui;

import rz.I_2;

/* 설명: 현재 값을 반전해 콜백에 전달 */
public final class ToggleInvoker implements Fz.a_2 {

    public final boolean enabled;
    public final Fz.l_2 onToggle;

    public ToggleInvoker(boolean enabled, Fz.l_2 onToggle) {
        this.onToggle = onToggle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Sends the opposite of the captured value. A later toggle uses the value from the next
        // composition.
        Boolean newEnabled = Boolean.valueOf(!this.enabled);
        onToggle.invoke(newEnabled);
        return I_2.a;
    }
}
