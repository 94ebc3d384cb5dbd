/*
 * Adapts a ValueMapper to java.util.function.Function: apply invokes it and casts the result to
 * Integer, so a non-Integer result throws ClassCastException.
 */
package app.reservation2;

import app.feed.items.ValueMapper;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

// 매핑 함수 — Function1 결과를 Integer 로 돌려주는 어댑터.
public final class IntMapper implements Function {

    public final Function1 function;

    public IntMapper(ValueMapper function) {
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        return (Integer) function.invoke(obj);
    }
}
