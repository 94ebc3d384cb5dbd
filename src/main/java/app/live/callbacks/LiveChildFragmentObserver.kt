/*
 * Observer that ignores the emitted value and, on every change it is notified of, shows a dialog
 * in the LiveFragment's child fragment manager.
 */
package app.live.callbacks

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.dispatch10.LiveDataMapper
import dialogs.ChildFragmentDialogs
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment

class LiveChildFragmentObserver(
    val fragment: LiveFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        var manager: FragmentManager = fragment.childFragmentManager
        ChildFragmentDialogs.show(manager, null, LiveDataMapper(9))
    }
}
