/*
 * Starts with no images at index 0. On request, it replaces that state with an entity looked up by
 * id, mapping each remote or local URI to the matching ImageSource kind and keeping the entity's
 * selected index.
 */
package co.dalleno.image.viewer.ui

import androidx.lifecycle.ViewModel
import app.feed.argument.ArgumentStore
import app.model5.ImageSource
import app.model5.ImageViewerDomain
import app.model6.ImageUri
import app.model6.PlaybackEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ImageViewerViewModel(
    private val navigationArgument: ArgumentStore,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ImageViewerDomain(emptyList(), 0))
    val state = mutableState.asStateFlow()

    fun getImageViewerArgument(id: Long) {
        // If nothing is found for the id, or the result is not an ImageViewerEntity, the cast
        // yields null and the early return leaves the current state untouched.
        val entity = navigationArgument.getImageViewerArgument.repository.findEntity(id) as? PlaybackEntity.ImageViewerEntity
        val value = entity?.let {
            ImageViewerDomain(
                it.images.map { image ->
                    when (image) {
                        is ImageUri.RemoteUrl -> ImageSource.RemoteUrl(image.path)
                        is ImageUri.LocalUri -> ImageSource.LocalUri(image.path)
                    }
                },
                it.selectedIndex,
            )
        } ?: return
        mutableState.value = value
    }
}
