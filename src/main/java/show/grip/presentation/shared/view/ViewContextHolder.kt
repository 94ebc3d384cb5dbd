package show.grip.presentation.shared.view

import android.content.Context

/**
 * Pairs a context with its WebDestinationWebView so both travel together.
 */
class ViewContextHolder(val context: Context, val view: WebDestinationWebView)
