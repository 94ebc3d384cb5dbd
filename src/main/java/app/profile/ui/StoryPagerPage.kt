/*
 * Renders one pager page by looking up the image URL for its index and drawing it with Glide,
 * filling the page and cropping to fit.
 */
package app.profile.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalGlideComposeApi::class)
class StoryPagerPage(
    private val imageUrls: ImmutableList<String>
) {
    @Composable operator fun invoke(page: PagerScope, index: Int) {
        // index must lie within imageUrls, since the list is indexed directly and throws
        // otherwise.
        val url = imageUrls[index]

        GlideImage(
            modifier = Modifier.fillMaxSize(), model = url, contentDescription = null, contentScale = ContentScale.Crop
        )
    }
}
