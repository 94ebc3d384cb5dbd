/*
 * Function0 that calls onToggle with the negation of the enabled value captured at construction;
 * since that field is final, every call sends the same value, so true always yields false.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* 설명: 현재 값을 반전해 콜백에 전달 */
public final class ToggleInvoker implements Function0 {

    public final boolean enabled;
    public final Function1 onToggle;

    public ToggleInvoker(boolean enabled, Function1 onToggle) {
        this.onToggle = onToggle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        Boolean newEnabled = Boolean.valueOf(!this.enabled);
        onToggle.invoke(newEnabled);
        return Unit.INSTANCE;
    }
}
