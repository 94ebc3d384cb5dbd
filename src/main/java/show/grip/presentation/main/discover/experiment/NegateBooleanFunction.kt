/*
 * Inverts a boolean as a function object, mapping true to false and back.
 */
package show.grip.presentation.main.discover.experiment

object NegateBooleanFunction : Function1<Boolean, Boolean> {

    override fun invoke(p1: Boolean) = p1.not()
}
