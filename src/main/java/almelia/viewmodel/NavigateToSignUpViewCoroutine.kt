/*
 * When invoked, emits the join info and the URL as one pair on the view model's selectEvents; a
 * null URL is passed through as is.
 */
package almelia.viewmodel

import co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaNavigatorViewModel
import show.grip.domain.model.JoinInfo

class NavigateToSignUpViewCoroutine(
    private val viewModel: AlmeLiaNavigatorViewModel,
    private val joinInfo: JoinInfo,
    private val url: String?
) {
    suspend operator fun invoke() {
        viewModel.selectEvents.emit(Pair(joinInfo, url))
    }
}
