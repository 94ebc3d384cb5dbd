/*
 * Lets a filter function serve as a Java Predicate by invoking it and unboxing what it returns.
 */
package app.shorts.cache;

import Fz.l_2;

import filter.FilterFunction;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
    public final l_2 function;

    public PredicateAdapter(FilterFunction function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // A null result fails on unboxing, and a non-Boolean one fails the cast.
        return (Boolean) this.function.invoke_2(obj);
    }
}
