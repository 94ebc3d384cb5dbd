/*
 * Routes one value to whatever kind of action target it is handed. It tests the target's runtime
 * type in a fixed order and calls that kind's own push method. Both dispatch overloads do the
 * work, and every other method is a name-only alias that forwards either Unit or its given value.
 * The result depends on the branch: a function's return value, a Boolean for flows and channels,
 * null for a null target, and Unit otherwise.
 */
package app.lifecycle3

import android.os.Looper
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands a value from a data-binding listener to the action target a view model exposes: a Kotlin
 * function, an Rx consumer/relay/subject (RxJava 2 or 3), a flow, a channel, a LiveData or an
 * observable field. Calls without a value send [Unit]. Returns what a function target returns.
 */
object ActionDispatcher {

    /**
     * Sends Unit, so a Function0 runs as is and a Function1 receives Unit as its argument.
     */
    @JvmStatic
    fun dispatch(target: Any?): Any? = dispatch(target, Unit)

    /**
     * The casts drop the target's type argument, so a value of the wrong type is not caught here
     * and can fail only when the target uses it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun dispatch(target: Any?, value: Any?): Any? {
        // Branches are tried top to bottom, and a target that implements more than one listed type
        // takes the first match, so function types win over Rx types.
        when (target) {
            // A null target is ignored and gives null rather than Unit.
            null -> return null
            is Function0<*> -> return target.invoke()
            is Function1<*, *> -> return (target as Function1<Any?, Any?>).invoke(value)
            is io.reactivex.rxjava3.functions.Consumer<*> ->
                (target as io.reactivex.rxjava3.functions.Consumer<Any?>).accept(value)
            is io.reactivex.rxjava3.core.Observer<*> ->
                (target as io.reactivex.rxjava3.core.Observer<Any?>).onNext(value)
            is io.reactivex.rxjava3.core.Emitter<*> ->
                (target as io.reactivex.rxjava3.core.Emitter<Any?>).onNext(value)
            is io.reactivex.functions.Consumer<*> ->
                (target as io.reactivex.functions.Consumer<Any?>).accept(value)
            is io.reactivex.Observer<*> -> (target as io.reactivex.Observer<Any?>).onNext(value!!)
            is io.reactivex.Emitter<*> -> (target as io.reactivex.Emitter<Any?>).onNext(value!!)
            is MutableSharedFlow<*> -> return (target as MutableSharedFlow<Any?>).tryEmit(value)
            is SendChannel<*> -> return (target as SendChannel<Any?>).trySend(value).isSuccess
            is MutableLiveData<*> -> {
                val liveData = target as MutableLiveData<Any?>
                // LiveData's setValue must run on the main thread, so any other thread uses
                // postValue, which delivers later and keeps only the latest value posted before
                // delivery.
                if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value else liveData.postValue(value)
            }
            is ObservableField<*> -> (target as ObservableField<Any?>).set(value)
            else -> throw IllegalArgumentException("No way to dispatch to ${target.javaClass.name}")
        }
        // The consumer, observer, emitter, LiveData and field branches fall through to here and
        // report Unit.
        return Unit
    }

    /**
     * These ten aliases differ only in name, and all of them send Unit.
     */
    @JvmStatic fun dispatchClick(target: Any?): Any? = dispatch(target)
    @JvmStatic fun dispatchSingleEvent(target: Any?): Any? = dispatch(target)
    @JvmStatic fun dispatchEmpty(target: Any?): Any? = dispatch(target)
    @JvmStatic fun trigger(target: Any?): Any? = dispatch(target)
    @JvmStatic fun invokeAction(target: Any?): Any? = dispatch(target)
    @JvmStatic fun call(target: Any?): Any? = dispatch(target)
    @JvmStatic fun emit(target: Any?): Any? = dispatch(target)
    @JvmStatic fun send(target: Any?): Any? = dispatch(target)
    @JvmStatic fun post(target: Any?): Any? = dispatch(target)
    /**
     * For a Function0 target this returns the function's value; any other kind gives Unit, a
     * Boolean or null, as in dispatch.
     */
    @JvmStatic fun read(target: Any?): Any? = dispatch(target)

    /** For a predicate target: whether it answers `true` (boxed, as binding code unboxes it). */
    @JvmStatic fun check(target: Any?): Boolean? = dispatch(target) == true

    /**
     * From here on, the aliases differ only in name and pass their value on unchanged.
     */
    @JvmStatic fun emit(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun send(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun post(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun update(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun set(target: Any?, value: Any?): Any? = dispatch(target, value)
    /**
     * The Int or Boolean is boxed before dispatch, so a Function1 target receives an Integer or
     * Boolean object.
     */
    @JvmStatic fun setInt(target: Any?, value: Int): Any? = dispatch(target, value)
    @JvmStatic fun setBoolean(target: Any?, value: Boolean): Any? = dispatch(target, value)
    @JvmStatic fun query(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun restoreState(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun postValue(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun sendValue(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun emitValue(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchValue(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchWith(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchWithValue(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchWithEvent(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchWithRequest(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchWithArg(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchEvent(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchMultipleEvents(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchForResult(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchKey(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchText(target: Any?, value: Any?): Any? = dispatch(target, value)
    @JvmStatic fun dispatchAt(target: Any?, value: Any?): Any? = dispatch(target, value)
    /**
     * Example: dispatchIndex(listener, 2) calls a Function1 listener with the boxed 2 and returns
     * its result.
     */
    @JvmStatic fun dispatchIndex(target: Any?, value: Int): Any? = dispatch(target, value)
    @JvmStatic fun dispatchPosition(target: Any?, value: Int): Any? = dispatch(target, value)
}
