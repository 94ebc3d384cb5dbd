/*
 * Holds a FragmentManager and declares no behaviour of its own.
 */
package live.grip.presentation.streamer.update.view.fragment

import androidx.fragment.app.FragmentManager

class ToastMessageSender(
    val fragmentManager: FragmentManager
) {
}
