/*
 * Handles two web-flow events on [viewModel]: case 0 closes the screen, and any other id turns a
 * Uri into a composed value.
 */
package app.rx.adapter

import android.net.Uri
import callbacks.IndexedCallback
import handlers.UriHandler
import producers.CaseProducer
import reactiveops.ComposedValue
import reactiveops.MappedValue
import show.grip.presentation.web.fullscreen.WebFlowViewModel

// Callback on the full-screen web view model; [caseId] picks the work.
class WebFullscreenFunction(
    @JvmField val viewModel: WebFlowViewModel,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (caseId) {
      0 -> {
        p1 as Unit?
        if (!viewModel.webFragmentArgs.isInDialog) {
          viewModel.navigator.close()
        }
        Unit
      }
      else -> {
        val uri = p1 as Uri
        // Combines the parsed scheme of the Uri with a UriHandler over the same Uri and returns
        // the result.
        ComposedValue(
            MappedValue(viewModel.parseScheme.parse(uri), CaseAdapter(0, CaseProducer(20))),
            IndexedCallback(25, UriHandler(uri, 24))
        )
      }
    }
  }
}
