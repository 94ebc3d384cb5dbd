/*
 * Groups several unrelated callbacks behind one Function1, where kind picks the branch. In each
 * branch, owner and extra are cast to the types that branch needs, so a wrong pairing throws
 * ClassCastException. The branches handle nickname input state, a conditional galnoTo lookup
 * stream, hands-up game state changes, a booster API call, roulette spin results, error forwarding
 * with a flag reset, and confirm dialog setup. Each branch returns Unit, except the lookup and API
 * branches, which return their stream or call result.
 */
package app.join.callbacks

import android.app.Application
import android.text.SpannableStringBuilder
import analytics.AnalyticsEvent
import app.common2.setColoredText
import app.common2.trigger
import dialog.ConfirmDialogBuilder
import app.booster.repository.BoosterRepositoryImpl
import dialogparams.IntArgument
import dialogparams.LongParam
import dialogtext.StringArgumentConverter
import haptics.vibrate
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional
import reactive.MappedObservable
import show.grip.R
import show.grip.domain.model.ContentType
import show.grip.domain.model.Game
import show.grip.domain.model.Roulette
import show.grip.domain.model.RouletteBoard
import show.grip.domain.model.RouletteResult
import show.grip.presentation.contentplay.roulette.RouletteViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.join.JoinViewModel
import state.MutableValue
import storylist.StoryListDependencies
import storyactions.ConfirmAction
import app.domain.entry.StoryEntryDomain
import transformers.FromTypedArrayTransformer
import app.usecase.GalnoToUseCase
class JoinViewHandler(val kind: Int, val owner: Any?, val extra: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val str = value as String
                if (str.isEmpty()) {
                    // An empty nickname gets the description text in the error colour, used as the
                    // counter text.
                    val maxLengthTxt = SpannableStringBuilder().apply {
                        setColoredText(
                            application = owner as Application,
                            defaultColor = R.color.red_error,
                            text = (extra as JoinViewModel).getApplication<Application>().getString(R.string.nick_name_description)
                        )
                    }
                    (extra as JoinViewModel).apply {
                        // These use postValue, so the updates land on a later main-thread pass.
                        // The 0 marks the empty state that the non-empty branch checks for.
                        nicknameMaxLength.postValue(0)
                        nicknameErrorVisible.postValue(true)
                        nicknameCounterText.postValue(maxLengthTxt)
                    }

                } else {
                    (extra as JoinViewModel).apply {
                        // 이전 텍스트가 비어있다면?
                        if (this.nicknameMaxLength.value == 0) {
                            // Reads of value only see updates that have already been applied, not
                            // a postValue that is still pending.
                            nicknameMaxLength.postValue(4)
                        }

                        if (this.nicknameErrorVisible.value == true) {
                            nicknameErrorVisible.postValue(false)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // For true, the lookup for the key in extra is wrapped in MappedObservable. For
                // false, a Flowable emitting one empty Optional is returned, so no lookup is made.
                return if (value as Boolean) MappedObservable(
                    (owner as GalnoToUseCase).galnoToRepository.getGalnoTo(
                        extra as String
                    )
                ) else Flowable.just(Optional.empty<Any>())
            }
            2 -> {
                val targetGame = value as Triple<Game?, Boolean, Boolean>
                val gameModel = targetGame.first
                val isInitial = targetGame.second

                // When the third flag is false, only pipModeIOThread is triggered and the game is
                // not read at all.
                if (!targetGame.third) {
                    (owner as GameViewModel).pipModeIOThread.trigger()
                } else {
                    (extra as GameViewModel.GameStateViewModel).run {
                        if (isInitial) {
                            // The game is asserted non-null here and in the branch below, so a
                            // null first element throws whenever the third flag is true.
                            val game = gameModel!!
                            // On the initial pass, only a HandsUp game sends the Join action with
                            // its message. Other game types do nothing.
                            if (game is Game.HandsUp) {
                                val action = Game.HandsUp.Action.Join
                                val message = GameViewModel.resolveString(gameViewModel, R.string.hands_up_join)
                                gameViewModel.sendHandsUpAction(game.gameId, message, action)
                            }
                        } else {
                            val game = gameModel!!
                            val state = game.state
                            val isActive = state is Game.HandsUp.HandsUpState.HandsUpActive
                            // An active hands-up state posts the game, raises isGameFirst, shows
                            // the rule message and vibrates.
                            if (isActive) {
                                gameViewModel.gameUiStateLiveData.postValue(game)
                                isGameFirst.accept(true)
                                gameControlNotice.accept(R.string.used_coupon_try)
                                val message = GameViewModel.resolveString(gameViewModel, R.string.telling_rule)
                                gameViewModel.infoMessage.showMessage(message)
                                vibrate(gameViewModel.getApplication<Application>(), 300L, null)
                            } else if (state is Game.HandsUp.HandsUpState.Closing || state is Game.HandsUp.HandsUpState.Closed) {
                                isDGameFirst.accept(true)
                                gameViewModel.gameUiStateLiveData.postValue(game)
                                gameControlNotice.accept(R.string.get_coupon)
                                gameViewModel.sendHandsUpAction(game.gameId, null, Game.HandsUp.Action.Finish)
                                with(gameViewModel) {
                                    val event = AnalyticsEvent(
                                        slot = "game.first",
                                        contentId = liveContentId,
                                        platform = ContentType.VIDEO_LIVE.code
                                    )
                                    logAnalyticsEvent(event)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            // Passes the String key in extra and the Long value to the repository's api, and
            // returns the result unchanged.
            3 -> return (owner as BoosterRepositoryImpl).api.getRaldaNix(extra as String, (value as Long))
            4 -> {
                // The value is nested as ((Roulette, RouletteBoard), RouletteResult).
                val pairWasStarted = (value as Pair<*, *>)
                val roulettePair = pairWasStarted.first as Pair<*, *>
                val rouletteResult = pairWasStarted.second as RouletteResult
                val roulette = (roulettePair.first as Roulette)
                val rouletteBoard = (roulettePair.second as RouletteBoard)
                val spinHandler = owner as RouletteViewModel.SpinHandler

                // -1 means no target slot. The ticket update and spin target below run only when a
                // real index is found.
                var startAngle = -1
                if (rouletteResult.valid) {
                    if (rouletteResult.win) {
                        // On a win, this is the first slot whose coupon id equals the result's.
                        // For example, a couponList of [A, null, B] with couponId B gives 2, and
                        // no match gives -1.
                        startAngle = rouletteBoard.couponList.indexOfFirst { it?.couponId.orEmpty() == rouletteResult.couponId }
                    } else {
                        // on a loss, land on a random slot that holds no coupon
                        startAngle = rouletteBoard.couponList.mapIndexedNotNull {
                                // Indexes of empty slots; the result is -1 if every slot holds a
                                // coupon.
                                index, rouletteCoupon -> if (rouletteCoupon == null) { index } else { null }
                        }.randomOrNull() ?: -1
                    }

                    // For any valid result, loading is cleared and the result is emitted, even
                    // when no slot index was found.
                    with(extra as RouletteViewModel) {
                        loading.accept(false)
                        resultSubject.onNext(rouletteResult)
                        if (startAngle != -1) {
                            // Each count moves by one; for example, remainTicket 3 and usedTicket
                            // 2 become 2 and 3.
                            spinHandler.updateTickets(
                                roulette.remainTicket - 1,
                                roulette.usedTicket + 1,
                                roulette.eventId
                            )
                            spinHandler.targetIndex.accept((startAngle))
                        }
                    }
                } else {
                    // An invalid result sets remaining to 0 and used to maxTicket. It does not
                    // clear loading or emit the result.
                    spinHandler.updateTickets(0, roulette.maxTicket, roulette.eventId)
                }
                return Unit
            }
            5 -> {
                (extra as MutableValue<Boolean>).value = false
                (owner as (throwable: Throwable) -> Unit).invoke(value as Throwable)

                return Unit
            }
            else -> {
                (value as ConfirmDialogBuilder).apply {
                    title(StringArgumentConverter(5))
                    message(IntArgument(2))
                    setPositiveButtonText(LongParam(3))
                    setContentColor(FromTypedArrayTransformer(0), false)
                    onConfirm(ConfirmAction(4, owner as StoryListDependencies, extra as StoryEntryDomain))
                }
                return Unit
            }
        }
    }
}
