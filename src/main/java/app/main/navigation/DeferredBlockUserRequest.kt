package app.main.navigation

/**
 * Blocking is deferred until invoked, then runs only after the login check passes.
 */
class DeferredBlockUserRequest(val viewModel: UserActionViewModel, val userId: String, val userName: String ) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            // The user id and name are passed to the unblock task (TextActionRunner's kind 1).
            runIfLoggedIn(UnblockUserTask(viewModel, userId, userName))
        }
    }
}
