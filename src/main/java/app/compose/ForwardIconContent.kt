package app.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
fun ForwardIconContent(visible: MutableTransitionState<Boolean>) {
    Image(
        painter = painterResource(2131230980),
        contentDescription = null,
    )

    // Once the icon has fully appeared, start hiding it again.
    if (visible.isIdle && visible.currentState) {
        // Setting targetState here starts the fade-out, so each double click shows the icon once
        // and then hides it.
        visible.targetState = false
    }
}
