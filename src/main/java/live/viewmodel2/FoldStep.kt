/*
 * A two-argument step chosen by kind. Kind 0 passes the list, with 9, and the Float to sz.F_2
 * functions. Any other kind returns the item's storyId.
 */
package live.viewmodel2

import story.StoryItem

class FoldStep(
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val list = o as List<*>
                val f = o1 as Float
                return sz.F_2.b0(
                        sz.F_2.o0(
                                9,
                                list
                        ),
                        f
                )
            }
            else -> {
                // The cast only checks the accumulator's type, and its value is then discarded.
                o as Int
                val item = o1 as StoryItem
                return item.storyId
            }
        }

    }

}
