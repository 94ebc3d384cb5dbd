package core

import androidx.fragment.app.Fragment

/** Shows the live cast screen's toasts: the screen's secondary toast, through its host fragment. */
class ToastShowerNavigator(val fragment: Fragment)

/** Opens the live cast screen's media pickers, through its host fragment. */
class PickerNavigator(val fragment: Fragment)
