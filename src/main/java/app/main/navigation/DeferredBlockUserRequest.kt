package app.main.navigation

import app.dispatch5.TextActionRunner

/**
 * Blocking is deferred until invoked, then runs only after the login check passes.
 */
class DeferredBlockUserRequest(val viewModel: UserActionViewModel, val userId: String, val userName: String ) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            // Kind 1 is passed through to TextActionRunner with the user id and name.
            runIfLoggedIn(TextActionRunner(1, viewModel, userId, userName))
        }
    }
}
