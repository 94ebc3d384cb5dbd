/*
 * Adapts a ViewStateMapper, held as a Kotlin Function1, to java.util.function.Function, with
 * results cast to TimeDealTimerView.Deal.
 */
package live.viewmodel2;

import app.factory.holder.ViewStateMapper;
import java.util.function.Function;
import kotlin.jvm.functions.Function1;
import show.grip.presentation.shared.view.TimeDealTimerView;

public final class TimeDealTimerMapper implements Function {
    public final Function1 mapper;

    public TimeDealTimerMapper(ViewStateMapper viewStateMapper) {
        this.mapper = viewStateMapper;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A result that is not a Deal throws ClassCastException; null passes through.
        return (TimeDealTimerView.Deal) this.mapper.invoke(obj);
    }
}
