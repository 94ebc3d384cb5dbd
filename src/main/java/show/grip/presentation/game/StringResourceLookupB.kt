/*
 * Function reference that converts a Number to Int and returns the receiver Application's
 * getString for that resource id.
 */
package show.grip.presentation.game

import android.app.Application
import kotlin.jvm.internal.FunctionReferenceImpl

class StringResourceLookupB(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String,
        flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), Function1<Number, Any?> { override fun invoke(p1: Number)= (receiver as Application).getString(p1.toInt()) };
