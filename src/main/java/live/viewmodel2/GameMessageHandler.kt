/*
 * Runs one of three actions chosen by kind, reading its untyped fields as different objects in
 * each. Kind 0 takes a Boolean for a ChatMessage and posts dialog arguments or a Sextuple through
 * a LiveViewModel; kind 1 builds a game-action message and returns the repository's send call;
 * other kinds pick one of two stored callbacks for a content item.
 */
package live.viewmodel2

import app.convert.Sextuple
import app.feed.items.ContentItemBinding
import app.feed.items.ContentItemViewModel
import app.data.GameRepository
import app.beltefen.marker.DortaDexDialogFragmentArgs
import app.model7.ChatMessage
import show.grip.data.api.apis.MessageRequestBody
import show.grip.domain.model.Game
import show.grip.domain.model.MessageType

class GameMessageHandler(
    val target: Any?,
    val game: Any?,
    val label: Any?,
    val code: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Fixes kind to 1 and routes game and label into the slots the kind 1 branch reads.
     */
    constructor(target: GameRepository, label: String, game: Game.Action, code: String) : this(
        target, game, label, code, 1
    )

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                p0 as Boolean
                val viewModel = target as LiveViewModel

                val chatMessage = game as ChatMessage

                val userId = chatMessage.userId
                // isHost holds when label equals code; isMySelf holds when the message's userId
                // equals label.
                val isHost = label == code
                val isMySelf = userId == label
                // A message with no userId or no nickname posts nothing.
                val nickname = if (userId != null) chatMessage.nickname else return Unit
                if (nickname == null) return Unit

                // If isHost holds and the sender is not label, DortaDexDialogFragmentArgs with the
                // sender's userId as streamingKey are posted; otherwise only a NORMAL message from
                // someone else posts a Sextuple.
                if (isHost && !isMySelf) {
                    viewModel.belteFenLiveData.postValue(
                        DortaDexDialogFragmentArgs(
                            liveId = viewModel.liveId,
                            streamingKey = userId
                        )
                    )
                } else if (!isMySelf && chatMessage.type == MessageType.NORMAL) {
                    viewModel.sextupleLiveData.postValue(
                        Sextuple(
                            viewModel.liveId,
                            userId,
                            nickname,
                            chatMessage.message,
                            chatMessage.timestamp,
                            chatMessage.seq
                        )
                    )
                }
            }
            1 -> {
                val id = p0 as String
                // The id gets the current epoch milliseconds appended, so id "u1" at 1234 ms
                // becomes "u11234".
                val messageId = "$id${System.currentTimeMillis()}"

                val repository = target as GameRepository
                game as Game.Action
                // Each argument is filled only for the Game.Action subtypes that carry it and is
                // null otherwise; the recipient is "#" plus the action's code, which is also sent
                // as the body.
                val body = MessageRequestBody(
                    to = "#${game.code}",
                    messageId = messageId,
                    body = game.code,
                    arguments = MessageRequestBody.Arguments(
                        userName = label as String,
                        gameId = when (game) {
                            is Game.HandsUp.Action.Submit -> game.gameId
                            is Game.Draw.Action.Submit -> game.gameId
                            is Game.Auction.Action.Bid -> game.gameId
                            else -> null
                        },
                        null,
                        streamingKey = if (game is Game.Auction.Action.Bid) game.streamingKey else if (game is Game.Auction.Action.Join) game.streamingKey else if (game is Game.HandsUp.Action.Submit) game.streamingKey else if (game is Game.Draw.Action.Submit) game.streamingKey else null,
                        choice = if (game is Game.OxQuiz.Action.Answer) {
                            if (game.answer) "O" else "X"
                        } else if (game is Game.InitialQuiz.Action.Answer) game.choice else null,
                        submitId = if (game is Game.InitialQuiz.Action.Submit) game.submitId else null,
                        no = if (game is Game.HandsUp.Action.Submit) game.no else if (game is Game.Draw.Action.Submit) game.no else null,
                        bestBid = if (game is Game.Auction.Action.Bid) game.bestBid else null,
                        conditionCode = if (game is Game.Draw.Action.Submit) {
                            val condition = game.condition
                            condition?.conditionCode
                        } else {
                            null
                        }
                    )
                )

                // The only branch that returns something other than Unit; code must be a String
                // here.
                return repository.liveCommonApi.sendMessage(code as String, body)
            }
            else -> {
                p0 as Boolean
                val productViewModel = target as ContentItemViewModel
                val dataBinding = label as ContentItemBinding
                // With a product present the callback held in game runs, otherwise the one in
                // code; both receive the binding's item and the Boolean p0.
                if (productViewModel.product != null) {
                    (game as (Any?, Any?) -> Any?).invoke(dataBinding.item, p0)
                } else {
                    (code as (Any?, Any?) -> Any?).invoke(dataBinding.item, p0)
                }
            }
        }
        return Unit
    }
}
