/*
 * Returns the negation of the stored value, whatever argument is passed.
 */
package app.callbacks5

class BooleanInverter(val value: Boolean) : Function1<Boolean, Boolean> {

    override operator fun invoke(it: Boolean): Boolean {
        return value.not()
    }
}
