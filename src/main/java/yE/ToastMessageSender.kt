package yE

import androidx.fragment.app.FragmentManager

class ToastMessageSender(
    val fragmentManager: FragmentManager
) {
}
