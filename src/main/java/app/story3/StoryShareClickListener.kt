/*
 * Handles a share tap by capturing the story layout as a Bitmap with the holder's ViewCapturer. It
 * then passes the story, its position and that image to the holder's onShareButtonClicked.
 */
package app.story3

import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.story.domain.StoryDomain

class StoryShareClickListener(
    val position: kotlin.Int,
    val item: StoryDomain,
    val holder: StoryViewHolder
) : kotlin.Any(), View.OnClickListener {

    override fun onClick(view: View?) {
        val v : ConstraintLayout = this.holder.binding.storyLayout
        val bitmap : Bitmap = this.holder.viewCapture.capture(v)

        holder.onShareButtonClicked(
            item,
            position,
            bitmap
        )
    }
}
