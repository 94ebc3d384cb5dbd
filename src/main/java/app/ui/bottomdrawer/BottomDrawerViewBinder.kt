package app.ui.bottomdrawer

import android.content.res.ColorStateList
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import databinding.BottomDrawerDialogBinding
import app.resource.ButtonComponent
import app.resource.TextComponent

class BottomDrawerViewBinder(
    getBinding: () -> BottomDrawerDialogBinding,
    dismissDialog: () -> Unit,
) {
    /**
     * Both providers are invoked only when a button is clicked, so a listener receives the binding
     * and dismiss result current at click time, not at construction.
     */
    private val bindingProvider = getBinding
    private val dismissDialogProvider = dismissDialog

    fun bindText(view: TextView, textComponent: TextComponent) {
        view.gravity = textComponent.gravity

        when(textComponent) {
            is TextComponent.ResourceText -> {
                // Gravity is applied before the text for both variants; the when covers every
                // TextComponent subtype, so adding one breaks compilation here.
                view.setText(textComponent.resId)
            }
            is TextComponent.PlainText -> {
                view.setText(textComponent.value)
            }
        }
    }

    fun bindButton(button: Button, buttonComponent: ButtonComponent) {
        val textComponent = buttonComponent.textComponent

        button.gravity = textComponent.gravity

        when(textComponent) {
            is TextComponent.ResourceText -> {
                button.setText(textComponent.resId)
            }
            is TextComponent.PlainText -> {
                button.setText(textComponent.value)
            }
        }

        // backgroundResId must be a color resource; a missing id throws
        // Resources.NotFoundException while binding.
        val buttonColor = ContextCompat.getColor(button.context, buttonComponent.backgroundResId)

        // A single-color state list tints every state alike, so pressed and disabled states show
        // the same color.
        button.backgroundTintList = ColorStateList.valueOf(buttonColor)

        button.setOnClickListener {
            // A null listener makes the click do nothing.
            buttonComponent.listener?.invoke(bindingProvider.invoke(), dismissDialogProvider.invoke())
        }
    }

}
