/*
 * Four-argument callback taking a story item, nullable bitmap, flag and int; it does nothing with
 * them.
 */
package app.profile.actions

import android.graphics.Bitmap
import story.StoryItemModel

class NoOpBitmapShortsCallback : Function4<StoryItemModel, Bitmap?, Boolean, Int, Unit> {
    override fun invoke(t1: StoryItemModel, t2: Bitmap?, t3: Boolean, t4: Int) {}
}
