/*
 * Wraps a Kotlin Function1 as a java Function. Kind 0 casts the mapper's result to
 * LutFilterDomain, and any other kind casts it to List.
 */
package app.handlers;

import app.filter.LutFilterDomain;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListOrItemMapper implements java.util.function.Function {
	public final int kind;
	public final Function1 mapper;

	public ListOrItemMapper(int kind, Function1 mapper) {
		this.kind = kind;
		this.mapper = mapper;
	}

	@Override
	public final Object apply(Object t) {
		switch (kind) {
			case 0: {
				return (LutFilterDomain) mapper.invoke(t);
			}
			default: {
				return (List) mapper.invoke(t);
			}
		}
	}
}
