/*
 * Handles two web-flow events on [viewModel]: case 0 looks up the web destination, and any other
 * id navigates back.
 */
package app.rx.adapter

import actionops.CompletableFlatMap
import functionadapters.IndexedFunctionAdapter
import handlers.ViewModelHandler
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import usecases.GetWebDestination

// Callback on the full-screen web view model; [caseId] picks the work.
class WebFullscreenMapper(
    @JvmField val viewModel: WebFlowViewModel,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (caseId) {
      0 -> {
        // The Pair is only type-checked; the lookup uses the view model's destId, not the pair's
        // contents.
        p1 as Pair<*, *>
        with(viewModel) {
          CompletableFlatMap(
              getWebDestination.execute(GetWebDestination.Params(destId)),
              IndexedFunctionAdapter(21, ViewModelHandler(viewModel, 21))
          )
        }
      }
      else -> {
        // Accepts only Unit or null, then goes back.
        p1 as Unit?
        viewModel.navigator.goBack()
        Unit
      }
    }
  }
}
