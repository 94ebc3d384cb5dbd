/*
 * Exposes a DispatchingFunction as a java Function, casting each result to Brightness; any other
 * result type throws ClassCastException.
 */
package app.handlers;

import app.callbacks.DispatchingFunction;
import image.filter.Brightness;
import kotlin.jvm.functions.Function1;

public final class ResultMapperB implements java.util.function.Function {
	public final Function1 mapper;

	public ResultMapperB(DispatchingFunction mapper) {
		this.mapper = mapper;
	}

	@Override
	public final Object apply(Object t) {
		return (Brightness) mapper.invoke(t);
	}
}
