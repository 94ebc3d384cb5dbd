/*
 * Routes one callback call to one of five handlers picked by the integer type fixed at
 * construction, so a single function object can stand in for several differently typed callbacks.
 * Each branch casts owner, arg and the incoming value to the types it needs, and a mismatch throws
 * ClassCastException. Any type outside 0 to 3 falls through to the highlight branch.
 */
package app.story.ui

import ui.rx.LiveFirestoreDataSource
import app.feed3.ContentQnARepositoryImpl
import app.domain.entry.StoryEntryDomain
import app.domain.usecase.observeNickname
import live.viewmodel2.LiveViewModel
import java.util.Optional
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentViewingType
import show.grip.domain.model.User
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogArgs
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogFragment
import show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel
import show.grip.presentation.makeHighlight.MakeHighlightViewModel

class CallbackDispatcher(
    private val type: Int,
    private val owner: Any,
    private val arg: Any?
) :
    (Any) -> Any {
    /**
     * The result is whatever the chosen branch yields: Unit for types 0 and 1 and the default
     * branch, and the built call chain for types 2 and 3.
     */
    override fun invoke(value: Any): Any =
        when (type) {
            TYPE_ON_IMAGE_VISIBLE_CHANGED -> {
                (owner as StoryViewHolder).onImageVisibleChanged(arg as StoryEntryDomain, value as Int)
            }
            TYPE_ON_SHOW_CONTENT_DETAIL -> {
                // An empty Optional opens reservation detail with arg as the expired content id; a
                // present one opens quick play with its key and a null first argument.
                val opt = value as Optional<ContentKeyWithCover>
                (owner as ScheduleListViewModel).apply {
                    if (opt.isPresent) {
                        listener.openQuickContentsPlay(null, opt.get())
                    } else {
                        listener.openReservationDetail(expireContentId = arg as String)
                    }
                }
                // Without this line the branch would return the view model that apply produces.
                Unit
            }
            TYPE_ON_SEND_MESSAGE -> {
                val chat = value as String
                (owner as LiveViewModel).run {
                    // Takes the first value of each source, combines them with the chat and sends the result
                    val chatMessage = Jy.A_2.v(
                        authUserId.firstOrError(),
                        observeNickname(nicknameState).firstOrError(),
                        userBadgeUseCase.getUserBadges(liveId),
                        LiveViewModel.LiveInteractionBindingModel.ChatMessageCombiner(chat)
                    )
                    // The message goes out through the view model's own sendChatMessage, and arg
                    // must be the binding model whose onChatSent is passed on as a bound
                    // reference.
                    Zy.n_2(chatMessage, this::sendChatMessage)
                        .i((arg as LiveViewModel.LiveInteractionBindingModel)::onChatSent)
                }
            }
            TYPE_ON_CONVERT_TO_ROLLING_QNA -> {
                val data = value as LiveFirestoreDataSource
                // Here owner must be the String that observeRollingQnA takes, value the data
                // source, and arg the repository whose rollingQnAMapper maps the result.
                val rollingQnA = data.observeRollingQnA(owner as String)
                Vy.P_2(rollingQnA, (arg as ContentQnARepositoryImpl).rollingQnAMapper::map)
            }
            else -> {
                // Default branch: owner must be a MakeHighlightViewModel, value a User and arg the
                // viewing type, and the built args are posted to the owner's torvaDexWithQnAEvent.
                TorvaDexWithQnADialogArgs(
                    TorvaDexWithQnADialogFragment.Param(
                        (owner as MakeHighlightViewModel).contentId,
                        (value as User).userId,
                        "",
                        arg as ContentViewingType,
                        false,
                        false,
                        0L
                    )
                ).let { args ->
                    owner.torvaDexWithQnAEvent.postValue(args)
                }
            }
        }

     companion object {
        const val TYPE_ON_IMAGE_VISIBLE_CHANGED = 0
        const val TYPE_ON_SHOW_CONTENT_DETAIL = 1
        const val TYPE_ON_SEND_MESSAGE = 2
        const val TYPE_ON_CONVERT_TO_ROLLING_QNA = 3
    }
}
