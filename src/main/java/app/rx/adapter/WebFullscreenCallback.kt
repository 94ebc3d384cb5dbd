/*
 * Runs one of two web-flow actions on [viewModel], chosen by [caseId]: case 0 opens a profile, and
 * any other id shares a template.
 */
package app.rx.adapter

import actionchains.GuardedAction
import com.kakao.sdk.template.model.DefaultTemplate
import sharedfunctions.SharedFunctions
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.Referrer
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import app.callback4.FunctionWrapper

// Callback on the full-screen web view model; [caseId] picks the work.
class WebFullscreenCallback(
    @JvmField val viewModel: WebFlowViewModel,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (caseId) {
      0 -> {
        val param = p1 as OpenProfileWebCallbackData.Param
        viewModel.navigator.openProfile(param)
        Unit
      }
      else -> {
        // Any id but 0 expects a Pair of DefaultTemplate and Referrer, and a different component
        // type throws before sharing starts. The share result is flat-mapped through the view
        // model's error handler and wrapped in a GuardedAction with the shared error logger, which
        // is returned.
        val kakaoLinkTemplate = p1 as Pair<*, *>
        with(viewModel) {
          GuardedAction(
              sharer.share(kakaoLinkTemplate.first as DefaultTemplate, kakaoLinkTemplate.second as Referrer)
                  .flatMap(FunctionWrapper(22, WebFlowErrorLocationHandler(viewModel, 0))),
              SharedFunctions.errorLogger
          )
        }
      }
    }
  }
}
