/*
 * Function object that is true when an element's type constructor is a ViewModelContract.
 */
package approximation

import app.types.TypeDescriptor
import app.types.TypeElement
import app.types.captured.ViewModelContract

object CapturedTypePredicate : (TypeElement) -> Boolean {
    override fun invoke(t: TypeElement): Boolean {
        val type: TypeDescriptor = t
        return type.typeConstructor() is ViewModelContract
    }
}
