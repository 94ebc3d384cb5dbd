package app.dispatch2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * 性质: 把 kotlin 单抽象方法接口闭包适配为 Java 多接口方法函数对象.
 * 功能: 各接口方法都把参数交给 [function]; [caseId] 只区分合并前的调用位置, 不改变行为.
 */
class CoverImageResultHandler(@JvmField val caseId: Int, @JvmField val function: Function1<Any?, Any?>) :
    Consumer<Any>, Function<Any, Any> {

    /**
     * 功能: 调用 [function], 丢弃结果.
     */
    override fun accept(o: Any) {
        // All branches are identical, so any caseId, listed or not, invokes function exactly once
        // with o and discards the result.
        when (caseId) {
            0 -> function.invoke(o)
            2 -> function.invoke(o)
            8 -> function.invoke(o)
            16 -> function.invoke(o)
            18 -> function.invoke(o)
            22 -> function.invoke(o)
            25 -> function.invoke(o)
            26 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }

    /**
     * 功能: 返回 [function] 的结果.
     */
    override fun apply(o: Any): Any {
        // The result of function is returned unchanged; a null result throws here, as RxJava 3
        // allows no null from a mapper.
        return when (caseId) {
            1 -> function.invoke(o)
            3 -> function.invoke(o)
            4 -> function.invoke(o)
            5 -> function.invoke(o)
            6 -> function.invoke(o)
            7 -> function.invoke(o)
            9 -> function.invoke(o)
            10 -> function.invoke(o)
            11 -> function.invoke(o)
            12 -> function.invoke(o)
            13 -> function.invoke(o)
            14 -> function.invoke(o)
            15 -> function.invoke(o)
            17 -> function.invoke(o)
            19 -> function.invoke(o)
            20 -> function.invoke(o)
            21 -> function.invoke(o)
            23 -> function.invoke(o)
            24 -> function.invoke(o)
            28 -> function.invoke(o)
            else -> function.invoke(o)
        } as Any
    }

}
