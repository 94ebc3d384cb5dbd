package ui.seekbar

import app.dispatch5.TargetActionRunner
import app.ui.binding.PlayerControlsBinding
import live.viewmodel2.ControlEventReceiver
import live.viewmodel2.LiveViewModel

class NoticePresenter(
    getBinding: TargetActionRunner,
    eventReceiver: LiveViewModel.ControlEventHandler
) {
    /**
     * Both arguments are kept as given and exposed only through the narrower interface types
     * declared here.
     */
    val bindingProvider: Function0<PlayerControlsBinding> = getBinding
    val eventReceiver: ControlEventReceiver = eventReceiver
}
