/*
 * Reports whether another item follows the given index; for example, index 1 of 3 items gives
 * true.
 */
package app.media.pipeline

import app.ui.contract.MediaItem

/** Returns `true` iff [index] < [items].lastIndex. */
class PageIndexLessThanCount( private val index : Int, private val items : List<MediaItem>) : () -> Boolean {
    override fun invoke(): Boolean = index < items.lastIndex
}
