/*
 * Handles the result of getting a story's bitmap. A null bitmap shows the
 * failed_to_save_story_image text as a toast event. Otherwise MoreClickAction is launched in
 * viewModelScope with exceptionHandler.
 */
package app.profile.callbacks

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.R
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import kotlin.jvm.functions.Function4
import kotlinx.coroutines.launch
import story.StoryItemModel
import app.story.actions.MoreClickAction

class StoryBitmapReference(private val receiver: StoryTabViewModel) : Function4<StoryItemModel, Bitmap?, Boolean, Int, Unit> {
    override fun invoke(item: StoryItemModel, bitmap: Bitmap?, smooth: Boolean, viewId: Int) {
        // A null bitmap stops here: only the toast is sent, and no coroutine starts.
        if (bitmap == null) {
            val message = receiver.context.getString(R.string.failed_to_save_story_image)
            receiver.events.b(ProfileNavigationEvent.ShowPrimaryToast(message))
        } else {
            // The item comes first, then the view model, then the bitmap, flag and view id.
            receiver.viewModelScope.launch(receiver.exceptionHandler, block = MoreClickAction(item, receiver, bitmap, smooth, viewId, null))
        }
    }
}
