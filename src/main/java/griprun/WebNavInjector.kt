package griprun

import show.grip.presentation.griprun.GripRunFragment

/** Injects the grip run web screen (Hilt_GripRunFragment asks its component for it). */
interface WebNavInjector {
    fun inject(fragment: GripRunFragment)
}
