/*
 * Acts as a function object that branches on index. Index 0 treats the value as a location error,
 * shows a toast and logs it, then returns Unit. Any other index treats the value as location
 * callback data and returns the result of storing its short address.
 */
package app.rx.adapter

import show.grip.R
import show.grip.domain.model.UserLocationWebCallbackData
import show.grip.presentation.web.fullscreen.WebFlowViewModel

// index selects which of the two callbacks this instance performs
class WebFlowErrorLocationHandler(
    private val webFlowViewModel: WebFlowViewModel,
    private val index: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (index) {
            0 -> {
                // The cast throws ClassCastException if the value is not a Throwable.
                val e = value as Throwable
                webFlowViewModel.commonBrabeLia
                    .showToast(webFlowViewModel.requireContext().getString(R.string.location_error_message))
                kN.a_2.k("WebFlowViewModel")
                kN.a_2.c(e)
                return Unit
            }

            else -> {
                val param = value as UserLocationWebCallbackData.Param
                return webFlowViewModel.updateUserAddress.userRepository
                    .updateShortAddress(param.shortAddress)
            }
        }
    }
}
