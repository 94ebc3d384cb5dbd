/*
 * Describes a drawer dialog's buttons as either one button or a positive and negative pair.
 */
package app.resource

sealed class ButtonGroupComponent {
    data class Single(
        val buttonComponent: GripShowDrawerDialogButtonComponent
    ): ButtonGroupComponent()

    data class Binary(
        val positiveButtonComponent: GripShowDrawerDialogButtonComponent,
        val negativeButtonComponent: GripShowDrawerDialogButtonComponent
    ): ButtonGroupComponent()
}
