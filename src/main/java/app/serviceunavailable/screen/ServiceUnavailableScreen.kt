/*
 * Shows a full-screen web view on a background taken from a color resource. It waits once for the
 * view model's web destination, keeps it in a remembered state, and hands that state to
 * WebViewBinder as the view's update callback.
 */
package app.serviceunavailable.screen

import show.grip.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import app.clip.WebViewBinder
import show.grip.domain.model.WebDestination
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.serviceunavailable.viewmodel.ServiceUnavailableViewModel

@Composable
fun ServiceUnavailableScreen(viewModel: ServiceUnavailableViewModel) {
    // The state starts as null, so the view is first built before any destination has arrived.
    val destination = rememberSaveable { mutableStateOf<WebDestination?>(null) }

    // Keyed on Unit, the effect runs once when the screen enters composition. It is cancelled if
    // the screen leaves before await returns.
    LaunchedEffect(Unit) {
        destination.value = viewModel.webDestinationUrl.await()
    }

    AndroidView(
        factory = { context -> WebDestinationWebView(context) },
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.facetime_alarm)),
        update = WebViewBinder(destination as MutableState<Any?>, 1)
    )
}
