/*
 * A callable reference that posts each adapter item, or null, to the MediatorLiveData bound as its
 * receiver, which delivers it to observers on the main thread; any other receiver type throws
 * ClassCastException.
 */
package show.grip.presentation.galnoto

import adapter.AdapterItem
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.lifecycle.MediatorLiveData as ObservableValue

class ResultPostFunction(
    arity: Int,
    owner: Any,
    receiverClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    owner,
    receiverClass,
    name,
    signature,
    flags
), (AdapterItem?) -> Unit {

    override fun invoke(p1: AdapterItem?) {
        ObservableValue<AdapterItem?>::postValue.invoke(receiver as ObservableValue<AdapterItem?>, p1)
    }
}
