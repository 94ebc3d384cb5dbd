package co.dalleno.image.viewer.ui

import androidx.lifecycle.ViewModel
import argumententity.ImageEntity
import argumententity.NavigationArgumentEntity
import app.feed.argument.ArgumentStore
import app.model5.ImageSource
import app.model5.ImageViewerDomain
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ImageViewerViewModel(
    private val navigationArgument: ArgumentStore,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ImageViewerDomain(emptyList(), 0))
    val state = mutableState.asStateFlow()

    fun getImageViewerArgument(id: Long) {
        // Any entry that is not an ImageViewer argument is treated like a missing one.
        val entity = navigationArgument.getImageViewerArgument(id) as? NavigationArgumentEntity.ImageViewer
        val value = entity?.let {
            ImageViewerDomain(
                it.images.map { image ->
                    when (image) {
                        is ImageEntity.Remote -> ImageSource.Remote(image.address)
                        is ImageEntity.Local -> ImageSource.Local(image.address)
                    }
                },
                it.position,
            )
        } ?: return
        mutableState.value = value
    }
}
