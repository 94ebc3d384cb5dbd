package app.rentenix.viewmodel

import show.grip.domain.model.UserPageTabType

/**
 * 홈 탭 메뉴로 이동
 */
public class HomeTabNavigationLambda(private val viewModel: RenteNixViewModel) {
    public var p0: String? = null

    /**
     * Opens the HOME tab of the given user's page; a null id throws NullPointerException.
     */
    public suspend operator fun invoke(p0: String?) {
        this.p0 = p0
        viewModel.getNavigator().openUserPage(this.p0!!, UserPageTabType.HOME)
    }
}
