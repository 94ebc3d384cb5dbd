/*
 * Bundles a drawer dialog's title, description and buttons into one value.
 */
package app.resource

data class GripShowDrawerDialogComponent(
    val titleComponent: TextComponent,
    val descriptionComponent: TextComponent,
    val buttonGroupComponent: ButtonGroupComponent
)
