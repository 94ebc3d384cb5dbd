package recommend.ui

import app.binding8.ProductVideoCardBinding
import valnolio.ValnoLioActions
import gripper.ViewEventReceiver

class ValnoLioPresenter(
    requireBinding: () -> ProductVideoCardBinding,
    viewEventReceiver: ValnoLioActions
) {
    val binding: () -> ProductVideoCardBinding = requireBinding
    val eventReceiver: ViewEventReceiver = viewEventReceiver
}
