/*
 * Maps stream values for the live view model by kind. Kind 0 turns an optional gradient into a
 * background drawable: an empty Optional gives a transparent color, and a present one gives a
 * left-to-right gradient with rounded corners. Any other kind posts a chat message through the
 * post message use case and returns the resulting stream.
 */
package live.viewmodel2

import app.callbacks.DelegatingAdapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable

import app.model7.ChatMessage
import entity.GradientColors

import java.util.Optional

class OptionalDrawableMapper(
    private val viewModel: LiveViewModel,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val optional = o as Optional<*>
                return if (!optional.isPresent) {
                    ColorDrawable(Color.TRANSPARENT)
                } else {
                    val goal = optional.get() as GradientColors
                    GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            intArrayOf(Color.parseColor(goal.startColor), Color.parseColor(goal.endColor))
                    ).apply {
                        this.cornerRadius = LiveViewModel.GRADIENT_CORNER_RADIUS
                    }
                }
            }
            else -> {
                val message = o as ChatMessage
                val vm = viewModel
                val g = vm.postMessageUseCase
                val liveId = vm.liveId
                return Uy.r_2(
                    g.liveRepository.postMessage(
                        liveId = liveId,
                        message = message
                    ).j(DelegatingAdapter(25, SetDisplayedFeed(vm, 2))),
                    Ry.a_2.g
                )
            }
        }
    }

}
