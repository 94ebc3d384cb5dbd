/*
 * Stores userId, then opens that user's page on the HOME tab through the navigator. A null userId
 * makes the !! throw before any navigation.
 */
package app.rentenix.viewmodel

import show.grip.domain.model.UserPageTabType

/**
 * 홈 탭 메뉴로 이동
 */
public class HomeTabNavigationLambda(private val viewModel: RenteNixViewModel) {
    public var userId: String? = null

    public suspend operator fun invoke(userId: String?) {
        this.userId = userId
        viewModel.getNavigator().openUserPage(this.userId!!, UserPageTabType.HOME)
    }
}
