/*
 * A java.util.function.Function adapter that passes its input to a wrapped Kotlin mapping function
 * and casts the result to a List.
 */
package app.feed3;

import java.util.List;
import java.util.function.Function;

import app.dispatch8.MappingFunction;
import kotlin.jvm.functions.Function1;

public final class ListMapper implements Function {
    public final Function1 mapper;

    public ListMapper(MappingFunction mappingFunction) {
        this.mapper = mappingFunction;
    }

    @Override
    public final Object apply(Object input) {
        return (List) this.mapper.invoke(input);
    }
}
