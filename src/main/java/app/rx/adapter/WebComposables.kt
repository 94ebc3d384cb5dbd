/*
 * Builds a full-screen web page in Compose: a close icon at the top, a WebView filling the middle,
 * and a row of three icons that go back, go forward and reload. WebDestinationScreen owns one
 * remembered WebView and hands it both to WebViewHost for display and to the icon lambdas, so each
 * action applies to the page on screen. Every click goes through safeClickable.
 */
package app.rx.adapter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import show.grip.R
import android.webkit.WebView
import app.compose.lambda.safeClickable
// ========== Compose ==========
@Composable
fun WebDestinationScreen(url: String, onCloseClicked: () -> Unit) {
    val context = LocalContext.current
    // The WebView is kept across recompositions, so the buttons below act on the same instance
    // that AndroidView shows.
    val webView = remember { WebView(context) }

    Column(modifier = Modifier.fillMaxSize()) {
        CloseIconButton(
            onClick = onCloseClicked,
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
        )
        // weight(1f) gives the WebView all the height left after the close row and the icon row
        // are measured.
        WebViewHost(
            webView = webView,
            url = url,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        // The lambdas map in order to the left, middle and right icons of ActionIconRow.
        ActionIconRow(
            first = { webView.goBack() },
            second = { webView.goForward() },
            third = { webView.reload() },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun ActionIconRow(first: () -> Unit, second: () -> Unit, third: () -> Unit, modifier: Modifier) {
    // SpaceBetween puts the first icon at the start, the third at the end and the second in the
    // middle.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // This icon uses the same drawable as the second but is turned 180 degrees, and it is the
        // only one left untinted.
        Image(
            painter = painterResource(R.drawable.ic_new_gnb_cart),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .rotate(180f)
                .safeClickable(first)
        )
        Image(
            painter = painterResource(R.drawable.ic_new_gnb_cart),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .safeClickable(second),
            colorFilter = ColorFilter.tint(colorResource(2131100430))
        )
        Image(
            painter = painterResource(R.drawable.ic_gnb_setting),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .safeClickable(third),
            colorFilter = ColorFilter.tint(colorResource(2131100430))
        )
    }
}

/**
 * The modifier goes to the wrapping Row, not the image, so the caller's statusBarsPadding pushes
 * the icon below the status bar.
 */
@Composable
fun CloseIconButton(onClick: () -> Unit, modifier: Modifier) {
    Row(modifier = modifier) {
        Image(
            painter = painterResource(R.drawable.ic_popup_back),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .safeClickable(onClick)
        )
    }
}

@Composable
fun WebViewHost(webView: WebView, url: String, modifier: Modifier) {
    // The factory runs once, when AndroidView first enters composition, so the URL loads only
    // then. A later change to url does not reload the page, because no update block is given.
    AndroidView(
        factory = { webView.apply { loadUrl(url) } },
        modifier = modifier
    )
}
