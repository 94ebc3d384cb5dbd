/*
 * Adapts a TextMapper to a java Function and casts each result to TimeDealTimerView.TimerState;
 * any other type throws ClassCastException.
 */
package app.handlers;

import app.compose.TextMapper;
import kotlin.jvm.functions.Function1;
import show.grip.presentation.shared.view.TimeDealTimerView;

public final class TimerMapper implements java.util.function.Function {
	public final Function1 mapper;

	public TimerMapper(TextMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public final Object apply(Object t) {
		return (TimeDealTimerView.TimerState) mapper.invoke(t);
	}
}
