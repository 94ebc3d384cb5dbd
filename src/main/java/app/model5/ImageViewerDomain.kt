/*
 * Pairs a list of image sources with the index of the selected one for a viewer.
 */
package app.model5

data class ImageViewerDomain(
    val images: List<ImageSource>,
    val selectedIndex: Int,
)
