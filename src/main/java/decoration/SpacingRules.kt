package decoration

import adapter.MultiTypeAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.AnyItem

/** The place before the first row and after the last one, as a side of a spacing rule. */
class Edge private constructor()

/**
 * Spaces between the rows of a [MultiTypeAdapter] list by the classes of the two neighbours ([Edge] for
 * the list's ends, [AnyItem] for any class); an exact pair wins over a wildcard.
 */
class SpacingRules : SpacingItemDecoration.SpacingLookUp {
    private val rules = hashMapOf<Pair<Class<*>, Class<*>>, SpacingItemDecoration.SpaceInfo>()

    fun add(before: Class<*>, after: Class<*>, spacing: SpacingItemDecoration.SpaceInfo) {
        rules[before to after] = spacing
    }

    override fun getSpaceInfo(parent: RecyclerView, beforeIndex: Int, afterIndex: Int): SpacingItemDecoration.SpaceInfo {
        val before = classAt(parent, beforeIndex)
        val after = classAt(parent, afterIndex)
        return rules[before to after] ?: rules[before to AnyItem::class.java] ?: rules[AnyItem::class.java to after]
            ?: rules[AnyItem::class.java to AnyItem::class.java] ?: SpacingItemDecoration.defaultSpaceInfo
    }

    private fun classAt(parent: RecyclerView, position: Int): Class<*> =
        (parent.adapter as? MultiTypeAdapter)?.items?.getOrNull(position)?.javaClass ?: Edge::class.java
}
