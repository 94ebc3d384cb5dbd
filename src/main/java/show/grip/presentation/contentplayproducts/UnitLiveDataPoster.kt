/*
 * Turns a Unit-typed MediatorLiveData's postValue into a function, so invoking it with Unit posts
 * an event to observers.
 */
package show.grip.presentation.contentplayproducts

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.lifecycle.MediatorLiveData as ObservableValue

class UnitLiveDataPoster(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int): FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Unit, Any?> {

    /**
     * postValue delivers on the main thread, so this may run on a background thread; quick
     * repeated posts can be merged into one.
     */
    override fun invoke(p1: Unit): Unit {
        (this.receiver as ObservableValue<Unit>).postValue(p1)
    }

}
