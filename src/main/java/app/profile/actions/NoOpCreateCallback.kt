/*
 * Callback taking a story item, flag and int that does nothing.
 */
package app.profile.actions

import story.StoryItemModel

class NoOpCreateCallback : Function3<StoryItemModel, Boolean, Int, Unit> {
    override fun invoke(t1: StoryItemModel, t2: Boolean, t3: Int) {}
}
