/*
 * Bound one-argument function reference: casts its receiver to MainNavFragment and the argument to
 * Intent, then starts that activity; wrong types throw ClassCastException.
 */
package show.grip.presentation.mainnav

import android.content.Intent
import kotlin.jvm.internal.FunctionReferenceImpl

class StartActivityReference(arity : Int, receiver : Any?, owner : Class <*>, name : String, signature : String, flags : Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1 <Any?, Any?> {
     override fun invoke(p1 : Any?) : Any? {
         return (receiver as MainNavFragment).startActivity(p1 as Intent)
     }
}
