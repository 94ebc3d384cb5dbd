/*
 * Adapts a BooleanSupplierFunction to java.util.function.Function: apply invokes it and casts the
 * result to Boolean, so a non-Boolean result throws ClassCastException and null passes through.
 */
package app.reservation2;

import predicate.BooleanSupplierFunction;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

// 매핑 함수 — Function1 결과를 Boolean 으로 돌려주는 어댑터.
public final class BooleanMapper implements Function {

    public final Function1 function;

    public BooleanMapper(BooleanSupplierFunction function) {
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        return (Boolean) function.invoke(obj);
    }
}
