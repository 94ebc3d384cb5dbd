package useractionresult

import show.grip.presentation.UserActionResultSharedViewModel

/** Makes the view model that carries the results of a screen's user actions (follow, block, …). */
class UserActionResultSharedViewModelFactory {
    fun create() = UserActionResultSharedViewModel()
}
