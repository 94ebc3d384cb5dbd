package binder

import androidx.core.view.isVisible
import databinding.DialogSendBoosterBinding
import ui.widget.KeyboardDetector

/** While the soft keyboard is up, the booster send dialog hides its product list so the message input stays in view. */
class KeyboardVisibilityHandler(private val binding: DialogSendBoosterBinding) : KeyboardDetector.KeyboardListener {
    override fun onKeyboardChanged(heightPx: Int, isShowing: Boolean) {
        binding.boosterProductList.isVisible = !isShowing
    }
}
