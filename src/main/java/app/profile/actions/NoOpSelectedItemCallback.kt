/*
 * Callback taking a story item, flag, selected item and int; it ignores all four arguments.
 */
package app.profile.actions

import selection.ItemSelection
import story.StoryItemModel

class NoOpSelectedItemCallback : Function4<StoryItemModel, Boolean, ItemSelection.Selected, Int, Unit> {
    override fun invoke(t1: StoryItemModel, t2: Boolean, t3: ItemSelection.Selected, t4: Int) {}
}
