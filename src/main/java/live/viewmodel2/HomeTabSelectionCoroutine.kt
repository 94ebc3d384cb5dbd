package live.viewmodel2

import show.grip.domain.model.UserPageTabType

class HomeTabSelectionCoroutine(
    private val viewModel: LiveViewModel
) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        // Opens the given user's page on its HOME tab through the navigator.
        viewModel.navigator.openUserPage(p1, UserPageTabType.HOME)
    }
}
