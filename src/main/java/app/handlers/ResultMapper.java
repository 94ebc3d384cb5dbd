/*
 * Exposes a ValueTransformFunction as a java Function whose result is cast to SmoothFilterDomain;
 * a result of another type throws ClassCastException.
 */
package app.handlers;

import app.callbacks.ValueTransformFunction;
import app.filter.SmoothFilterDomain;
import kotlin.jvm.functions.Function1;

import java.util.function.Function;

public final class ResultMapper implements Function {
	public final Function1 mapper;

	public ResultMapper(ValueTransformFunction mapper) {
		this.mapper = mapper;
	}

	@Override
	public final Object apply(Object t) {
		return (SmoothFilterDomain) mapper.invoke(t);
	}
}
