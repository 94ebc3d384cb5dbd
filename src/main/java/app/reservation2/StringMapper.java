/*
 * Adapts a LambdaAdapter to java.util.function.Function: apply invokes it and casts the result to
 * String, so a non-String result throws ClassCastException and null passes through.
 */
package app.reservation2;

import app.live.adapter.LambdaAdapter;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

// 매핑 함수 — Function1 결과를 String 으로 돌려주는 어댑터.
public final class StringMapper implements Function {

    public final Function1 function;

    public StringMapper(LambdaAdapter function) {
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        return (String) function.invoke(obj);
    }
}
