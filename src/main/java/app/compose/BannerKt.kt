/*
 * Draws a circular network image banner whose size comes from an elevation value, with an optional
 * gradient ring and a play icon on top. ImageBanner builds the image once per url as movable
 * content. It places that image inside GradientBackdrop when showIcon is true, or inside a plain
 * padded box otherwise.
 */
package app.compose

import androidx.compose.foundation.Image
import show.grip.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

@Composable
fun GradientBackdrop(elevation: Float, content: @Composable () -> Unit) {
    val gradient = Brush.linearGradient(listOf(
        colorResource(R.color.purple_200),
        colorResource(R.color.teal_200)
    ))
    // The gradient fills a circle of 8+elevation dp, so elevation 40 gives 48dp. The padding(2.dp)
    // then insets a white circle, leaving only a 2dp gradient ring around the content.
    Box(
        modifier = Modifier
            .size((8+elevation).dp)
            .background(gradient, CircleShape)
            .padding(2.dp)
            .background(colorResource(R.color.white), CircleShape)
    ) {
        content()
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageBanner(
    showIcon: Boolean,
    url: String,
    elevation: Float,
    onClick: () -> Unit = {}) {

    // Movable so the loaded image keeps its state when it switches between the two layouts.
    val roundedImage = remember(url) {
        // Because it is keyed on url, a new url creates fresh content, and toggling showIcon
        // reuses the existing image.
        movableContentOf {
            // On load failure the image_placeholder drawable is shown, and Crop fills the circular
            // bounds.
            GlideImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .padding(2.dp)
                    .border(1.dp, colorResource(R.color.teal_700), CircleShape)
                    .clickable(onClick = onClick),
                contentScale = ContentScale.Crop,
                failure = placeholder(R.drawable.image_placeholder),
            )
        }
    }

    // The outer box is 4dp taller than it is wide. With elevation 40 it is 48 by 52dp, while the
    // circles inside stay 48dp square.
    Box(
        modifier = Modifier
            .width((8+elevation).dp)
            .height((12+elevation).dp)
    ) {
        if(showIcon) {
            GradientBackdrop(elevation) {
                roundedImage()
            }
            // Declared after the backdrop, so it draws on top, centred in the outer box.
            Image(
                modifier = Modifier.align(Alignment.Center),
                painter = painterResource(id = R.drawable.ic_baseline_play_circle_24),
                contentDescription = null)
        } else {
            // Same size and 2dp inset as GradientBackdrop but without the ring, so the image sits
            // in the same place in both layouts.
            Box(modifier = Modifier.size((8+elevation).dp).padding(2.dp)) {
                roundedImage()
            }
        }
    }
}
