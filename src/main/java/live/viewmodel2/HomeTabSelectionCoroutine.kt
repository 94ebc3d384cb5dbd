package live.viewmodel2

import show.grip.domain.model.UserPageTabType

class HomeTabSelectionCoroutine(
    private val viewModel: LiveViewModel
) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        // Selects the HOME tab for the given string through the navigator.
        viewModel.navigator.selectTab(p1, UserPageTabType.HOME)
    }
}
