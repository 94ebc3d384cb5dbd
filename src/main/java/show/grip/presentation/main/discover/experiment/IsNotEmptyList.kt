/*
 * Returns true when the list holds at least one element.
 */
package show.grip.presentation.main.discover.experiment

object IsNotEmptyList : (List<Any>) -> Boolean {
    override fun invoke(p0: List<Any>): Boolean {
        return p0.isNotEmpty()
    }
}
