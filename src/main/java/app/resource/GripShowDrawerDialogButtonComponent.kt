/*
 * Holds a button's label, its background resource and its click action.
 */
package app.resource

data class GripShowDrawerDialogButtonComponent(
    val textComponent: TextComponent,
    val backgroundResId: Int,
    val onClicked: () -> Unit
)
