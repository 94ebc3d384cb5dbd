/*
 * Adapts a ValueMapper to a java Function, casting its result to Smooth; another result type
 * throws ClassCastException.
 */
package app.handlers;

import app.compose.ValueMapper;
import image.filter.Smooth;
import kotlin.jvm.functions.Function1;

public final class ResultMapperC implements java.util.function.Function {
	public final Function1 mapper;

	public ResultMapperC(ValueMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public final Object apply(Object t) {
		return (Smooth) mapper.invoke(t);
	}
}
