/*
 * On each call, forwards the selected URL and the current range, shifted by a shared offset, to
 * the actions' onNextButtonClicked callback. The URL, range and offset are all read from Compose
 * state at call time. The values sent are therefore the ones current when the callback fires, not
 * when this object was built.
 */
package app.jaltetix.view;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import media.shorts.lambdas.JalteTixActions;
import app.jaltetix.range.Range;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LabelUpdater implements Function0 {
    public final JalteTixActions actions;
    public final MutableState selectedUrl;
    public final MutableState rangeState;
    public final MutableFloatState offsetState;

    public LabelUpdater(JalteTixActions actions, MutableState selectedUrl, MutableState rangeState, MutableFloatState offsetState) {
        this.actions = actions;
        this.selectedUrl = selectedUrl;
        this.rangeState = rangeState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke() {
        Function3<String, Float, Float, Unit> function3 = this.actions.onNextButtonClicked;
        String str = (String) this.selectedUrl.getValue();
        MutableState rangeState = this.rangeState;
        // Both ends get the same offset: a range of 2000 to 12000 with an offset of 3000 is sent
        // as 5000 and 15000.
        Float start = Float.valueOf(((Number) ((Range) rangeState.getValue()).start).floatValue() + this.offsetState.getFloatValue());
        float floatValue = ((Number) ((Range) rangeState.getValue()).end).floatValue();
        MutableFloatState offsetState = this.offsetState;
        function3.invoke(str, start, Float.valueOf(offsetState.getFloatValue() + floatValue));
        return Unit.INSTANCE;
    }
}
