/*
 * Exposes postValue of a bound MediatorLiveData of Unit as a function, signalling its observers
 * each time it is invoked.
 */
package show.grip.presentation.contentplayproducts

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.lifecycle.MediatorLiveData as ObservableValue

class UnitLiveDataPosterAlt(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Unit, Any?> {
    /**
     * Posting hands the value to the main thread; several posts before delivery can reach
     * observers as a single update.
     */
    override fun invoke(p1: Unit): Unit {
        (this.receiver as ObservableValue<Unit>).postValue(p1)
    }
}
