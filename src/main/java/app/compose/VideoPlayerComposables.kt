/*
 * Holds two reusable AnimatedVisibility contents, one for loading and one for empty states. Each
 * shows bold 16sp text in the sign-in text color.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object VideoPlayerComposables {
    val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(app.tunnel.resources.R.string.front_loading),
            color = colorResource(app.tunnel.resources.R.color.signin_text),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    /**
     * Uses the same front_loading string as loadingContent, so the empty and loading states show
     * identical text.
     */
    val emptyContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(app.tunnel.resources.R.string.front_loading),
            color = colorResource(app.tunnel.resources.R.color.signin_text),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
