/*
 * When invoked, runs a StoryListSubscribeAction for the user through the view model's login check.
 */
package app.main.navigation

class DeferredFollowUserRequest(val viewModel: UserActionViewModel, val userId:String, val originUserName: String) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            runIfLoggedIn(StoryListSubscribeAction(viewModel, userId, originUserName))
        }
    }
}
