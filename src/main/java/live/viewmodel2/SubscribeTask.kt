/*
 * Takes the first user value once and keeps it only if UserPredicate kind 11 accepts it. It then
 * runs ChatMessageStep kind 0 with the stored message, live id and user id. The subscription is
 * tied to the view model's disposables.
 */
package live.viewmodel2

import app.model7.ChatMessage
import app.predicates.UserPredicate
import app.usecase.observe
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.kotlin.addTo

class SubscribeTask(
    val owner: LiveViewModel,
    val message: ChatMessage,
    val liveId: String,
    val userId: String,
) : () -> Unit {
    override fun invoke() {
        val viewModel = owner
        val user = observe(viewModel.observeUserUseCase).firstOrError()
        val check = UserPredicate(11)
        val step = ChatMessageStep(viewModel, message, liveId, userId, 0)
        user
            .filter { check(it) as Boolean }
            .flatMap { step(it) as Maybe<Any?> }
            .subscribe()
            .addTo(viewModel.disposables)
    }
}
