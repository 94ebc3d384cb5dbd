/*
 * Fills a bottom drawer section from a GripShowDrawerDialogComponent. bindSection reads the
 * current binding, sets the title and description through bindText, and fills either the single
 * action button or the two header buttons through bindButton. Every bound button gets a tint from
 * a color resource. On click, it runs the dismiss provider and then the component's callback. The
 * class keeps no state besides the two providers.
 */
package app.ui.bottomdrawer

import android.content.res.ColorStateList
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.SectionBinding as BottomDrawerDialogBinding
import app.resource.GripShowDrawerDialogButtonComponent as ButtonComponent
import app.resource.ButtonGroupComponent
import app.resource.GripShowDrawerDialogComponent
import android.view.View
import app.resource.TextComponent

class BottomDrawerViewBinder(
    getBinding: () -> BottomDrawerDialogBinding,
    dismissDialog: () -> Unit,
) {
    /**
     * Both providers are invoked only when used (the binding when the section is bound, dismiss on
     * a click), so they reach the current view and dialog, not those at construction.
     */
    private val bindingProvider = getBinding
    private val dismissDialogProvider = dismissDialog

    fun bindText(view: TextView, textComponent: TextComponent) {
        // Gravity comes from the TextComponent itself, so it is applied the same way for both text
        // variants.
        view.gravity = textComponent.gravity

        when(textComponent) {
            is TextComponent.ResourceText -> {
                // resId goes to the Int overload of setText, which looks the string up in the
                // view's resources.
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

        // backgroundResId is read as a color resource. valueOf builds a list that holds this one
        // color for every state, so pressed and disabled buttons keep the same tint.
        val buttonColor = ContextCompat.getColor(button.context, buttonComponent.backgroundResId)

        button.backgroundTintList = ColorStateList.valueOf(buttonColor)

        // setOnClickListener replaces any earlier listener, so binding the same button again still
        // leaves a single callback.
        button.setOnClickListener {
            // The drawer closes, then the button's action runs.
            dismissDialogProvider.invoke()
            buttonComponent.onClicked.invoke()
        }
    }

    /**
     * Title, description and the button group: one button shows the action row, a pair the two-button row.
     */
    fun bindSection(component: GripShowDrawerDialogComponent) {
        val binding = bindingProvider.invoke()
        bindText(binding.titleText, component.titleComponent)
        bindText(binding.subtitleText, component.descriptionComponent)
        when (val group = component.buttonGroupComponent) {
            is ButtonGroupComponent.Single -> {
                // A single button uses the action row, so the two-button header row is hidden.
                binding.headerContainer.root.visibility = View.GONE
                bindButton(binding.actionContainer.actionButton, group.buttonComponent)
            }
            is ButtonGroupComponent.Binary -> {
                binding.actionContainer.root.visibility = View.GONE
                // The positive button takes the first slot and the negative button the second.
                bindButton(binding.headerContainer.firstButton, group.positiveButtonComponent)
                bindButton(binding.headerContainer.secondButton, group.negativeButtonComponent)
            }
        }
    }
}
