/*
 * ORs its Boolean input with forceRefresh, so a true forceRefresh always yields true.
 */
package app.raldanix

class BooleanOrFunction(
    val forceRefresh: Boolean
) : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = p1 || forceRefresh
}
