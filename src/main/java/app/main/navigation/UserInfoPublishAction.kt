/*
 * An Rx Action that, when run, pushes the user ID and user name as a Pair into the shared result
 * subject.
 */
package app.main.navigation

import io.reactivex.rxjava3.functions.Action

class UserInfoPublishAction(val presenter: UserActionViewModel, val userId: String, val userName: String) : Action {
    override fun run() {
        presenter.userActionResultSharedViewModel
            .resultSubject
            .onNext(Pair(userId, userName))
    }
}
