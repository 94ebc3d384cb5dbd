/*
 * Four-argument callback taking a story item, nullable bitmap, flag and int; it ignores every
 * argument.
 */
package app.profile.actions

import android.graphics.Bitmap
import story.StoryItemModel

class NoOpBitmapImpressionCallback : Function4<StoryItemModel, Bitmap?, Boolean, Int, Unit> {
    override fun invoke(t1: StoryItemModel, t2: Bitmap?, t3: Boolean, t4: Int) {}
}
