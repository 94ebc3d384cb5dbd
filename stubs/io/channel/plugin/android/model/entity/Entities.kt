// Stand-in for the Channel Talk chat SDK's entity types (no registry serves the SDK): what the
// bundled plugin sources read of them.
package io.channel.plugin.android.model.entity

/** Something shown with an avatar and a name in a chat row. */
interface ProfileEntity {
    val avatarUrl: String?
    val name: String?
}

/** A form attached to a message: its questions in order, and whether the user has sent it. */
class Form(val inputs: List<FormInput> = emptyList(), val submitted: Boolean = false)

/** One question of a form, shown by its label. */
class FormInput(val label: String? = null)
