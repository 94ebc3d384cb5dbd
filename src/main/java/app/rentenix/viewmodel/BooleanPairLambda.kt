/*
 * Stores both arguments in its fields, then returns them as a pair; a null p0 stays null in the
 * pair.
 */
package app.rentenix.viewmodel

private class BooleanPairLambda {
    public var p0: Boolean? = null

    public var p1: Boolean = false

    public suspend operator fun invoke(
            p0: Boolean?, p1: Boolean
        ): Pair<Boolean?, Boolean> {
        this.p0 = p0
        this.p1 = p1
        return Pair(this.p0, this.p1)
    }
}
