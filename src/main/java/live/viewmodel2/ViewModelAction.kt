/*
 * Handles one of two view-model events by kind: kind 0 takes a question String and posts
 * AnswerInputDialogFragmentArgs for the current live, and any other kind takes a User, tracks a
 * follow event and then opens that user's profile. Both branches return Unit.
 */
package live.viewmodel2

import answer.input.nav.AnswerInputDialogFragmentArgs
import analytics.AnalyticsEvent
import show.grip.domain.model.Referrer
import show.grip.domain.model.User

class ViewModelAction(
    val viewModel: LiveViewModel,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val questionContent = p0 as String

                viewModel.answerInputArgsLiveData.postValue(
                    AnswerInputDialogFragmentArgs(
                        liveId = viewModel.liveId,
                        questionContent = questionContent
                    )
                )
                Unit
            }
            else -> {
                val user = p0 as User

                // The event records the user's id together with the view model's current game type
                // code.
                viewModel.trackEvent(
                    "top",
                    "follow",
                    AnalyticsEvent(
                        userId = user.userId,
                        gameType = viewModel.gameType.code
                    )
                )
                viewModel.navigator.showProfile(
                    user.userId,
                    user.userName,
                    Referrer.Live(viewModel.liveId)
                )
                Unit
            }
        }
    }
}
