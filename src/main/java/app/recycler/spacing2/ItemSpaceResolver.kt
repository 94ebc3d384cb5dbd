package app.recycler.spacing2

import androidx.recyclerview.widget.RecyclerView
import adapter.BindingModelListAdapter
import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import app.recycler.grid.SpacingItemDecoration.SpacingLookUp

class ItemSpaceResolver : SpacingLookUp {
    /**
     * Keys are ordered pairs, so A to B and B to A are separate entries. A NoItem first class is
     * what LowerNullStrategy registers.
     */
    private val spaceInfoByClasses = hashMapOf<Pair<Class<*>?, Class<*>>, SpaceInfo>()
    private val classByPosition = hashMapOf<Int, Class<*>>()

    override fun getSpaceInfo(recyclerView: RecyclerView, position: Int, adjacentPosition: Int): SpaceInfo {
        val clazz1 = getItemClass(recyclerView, position)
        val clazz2 = getItemClass(recyclerView, adjacentPosition)

        // Lookup falls back from the exact class pair, to this class with any neighbour, to any
        // class with this neighbour, to any pair, and finally to the decoration's default. An
        // exact pair always wins over a wildcard.
        return spaceInfoByClasses[clazz1 to clazz2]
            ?: spaceInfoByClasses[clazz1 to AnyItem::class.java]
            ?: spaceInfoByClasses[AnyItem::class.java to clazz2]
            ?: spaceInfoByClasses[AnyItem::class.java to AnyItem::class.java]
            ?: SpacingItemDecoration.defaultSpaceInfo
    }

    fun putSpaceInfo(lowerClass: Class<*>, upperClass: Class<*>, spaceInfo: SpaceInfo) {
        spaceInfoByClasses[lowerClass to upperClass] = spaceInfo
    }

    /** The same for the pair of item classes given as type arguments. */
    inline fun <reified L, reified U> putSpaceInfo(spaceInfo: SpaceInfo) = putSpaceInfo(L::class.java, U::class.java, spaceInfo)

    fun registerClasses(
        classes: List<Class<*>>,
        spaceInfo: SpaceInfo,
        strategy: SpaceStrategy
    ) {
        // Registration overwrites any earlier SpaceInfo for the same pair, so the last call wins.
        when (strategy) {
            SpaceStrategy.AllPairsStrategy -> {
                // register for all pairs from classes
                for (clazz1 in classes)
                    for (clazz2 in classes)
                        // With n classes this writes n times n entries, including each class
                        // paired with itself.
                        spaceInfoByClasses[clazz1 to clazz2] = spaceInfo
            }
            is SpaceStrategy.LowerNullStrategy -> {
                // register for all pairs from NoItem
                for (clazz1 in classes)
                    spaceInfoByClasses[NoItem::class.java to clazz1] = spaceInfo
            }
            is SpaceStrategy.UpperClassStrategy -> {
                // register for all pairs to strategy.upperClass
                for (clazz1 in classes)
                    spaceInfoByClasses[clazz1 to strategy.upperClass] = spaceInfo
            }
            is SpaceStrategy.ItemClassStrategy -> {
                // register for all pairs from and to strategy.itemClass
                for (clazz1 in classes) {
                    // Both directions are registered, so spacing is symmetric around itemClass.
                    spaceInfoByClasses[clazz1 to strategy.itemClass] = spaceInfo
                    spaceInfoByClasses[strategy.itemClass to clazz1] = spaceInfo
                }
            }
        }.apply { }
    }

    fun getItemClass(recyclerView: RecyclerView, position: Int): Class<*> {
        // A negative position, such as a missing neighbour above the first item, maps to NoItem.
        if (position < 0) return NoItem::class.java

        // This cast throws if the RecyclerView holds some other adapter type. A null adapter falls
        // through to the cache.
        val adapter = recyclerView.adapter as BindingModelListAdapter?

        val clazz = if (adapter != null && position >= 0 && position < adapter.itemCount) {
            adapter.getModelClassAt(position)
        } else null

        return if (clazz != null) {
            // Remember the class bound to this position
            classByPosition[position] = clazz
            clazz
        } else {
            // The adapter has no class for this position, so fall back to the last class seen here
            classByPosition[position]
        } ?: NoItem::class.java
    }

    sealed class SpaceStrategy {
        class ItemClassStrategy : SpaceStrategy() {
            val itemClass: Class<*> = NoItem::class.java
        }
        class UpperClassStrategy : SpaceStrategy() {
            val upperClass: Class<*> = AnyItem::class.java
        }
        class LowerNullStrategy : SpaceStrategy()
        object AllPairsStrategy : SpaceStrategy()
    }
}
