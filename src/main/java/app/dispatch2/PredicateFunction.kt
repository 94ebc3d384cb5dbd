/*
 * Adapts one Kotlin function to RxJava 3's Consumer, Function and Predicate, so the same object
 * fits wherever any of them is expected. Every method passes its argument to function whatever the
 * caseId; accept drops the result, apply returns it and test casts it to Boolean.
 */
package app.dispatch2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * 性质: 把 kotlin 单抽象方法接口闭包适配为 Java 多接口方法函数对象.
 * 功能: 各接口方法都把参数交给 [function]; [caseId] 只区分合并前的调用位置, 不改变行为.
 */
class PredicateFunction(@JvmField val caseId: Int, @JvmField val function: Function1<Any?, Any?>) :
    Consumer<Any>, Function<Any, Any>, Predicate<Any> {

    /**
     * 功能: 调用 [function], 丢弃结果.
     */
    override fun accept(o: Any) {
        when (caseId) {
            0 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }

    /**
     * 功能: 返回 [function] 的结果.
     */
    override fun apply(o: Any): Any {
        // A null from function fails at the as Any cast, so apply never hands null to RxJava.
        return when (caseId) {
            2 -> function.invoke(o)
            3 -> function.invoke(o)
            4 -> function.invoke(o)
            6 -> function.invoke(o)
            8 -> function.invoke(o)
            9 -> function.invoke(o)
            10 -> function.invoke(o)
            16 -> function.invoke(o)
            19 -> function.invoke(o)
            20 -> function.invoke(o)
            21 -> function.invoke(o)
            26 -> function.invoke(o)
            else -> function.invoke(o)
        } as Any
    }

    /**
     * 功能: 把 [function] 的结果作为 Boolean 返回.
     */
    override fun test(o: Any): Boolean {
        // A non-Boolean result throws ClassCastException, and a null result throws because it is
        // cast to a non-null Boolean.
        return when (caseId) {
            7 -> function.invoke(o) as Boolean
            12 -> function.invoke(o) as Boolean
            24 -> function.invoke(o) as Boolean
            else -> function.invoke(o) as Boolean
        }
    }

}
