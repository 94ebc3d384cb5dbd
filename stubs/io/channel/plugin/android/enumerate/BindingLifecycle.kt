// Stand-in for the Channel Talk chat SDK's binding lifecycle option (no registry serves the SDK).
package io.channel.plugin.android.enumerate

enum class BindingLifecycle {
    /** Bindings live as long as the view. */
    VIEW,
}
