/*
 * Turns one argument into one result, where the mapping is chosen by the integer kind fixed when
 * the object is built. Each kind from 0 to 28 casts the argument to a type that kind expects, then
 * reads a field, runs a test, wraps a stream, or changes a builder and returns Unit. Any other
 * kind unwraps an Optional into a nullable Int. Kind 26 does the most work: it turns a list of
 * game states, plus the logged-in user's id, into Game models and ranks that user in each finished
 * game. No state is shared between calls, so one instance can be reused for any number of
 * arguments.
 */
package app.dispatch8

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import Vy.q_2
import app.dialog6.AlertDialogBuilder
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.IconLabelBinding
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.profile.data.source.remote.model.live.ProfileLiveItemResponse
import app.common2.DensityUtils
import content.ContentMapping
import app.convert.getOrNull
import convert.intOrZero
import convert.longOrZero
import app.dispatch5.ColorIdSupplier
import app.dispatch5.StringIdSupplier
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import app.model7.AuthUser
import app.model7.LimitQuantity
import app.model7.GalnoTo
import app.model7.LiveCatchEventResult
import app.model7.RenteNix
import app.model7.Profile2
import app.main.navigation.LoadMoreType
import navigation.NavigationMapper
import optional.OptionalFlatMapper
import participant.ParticipantChecker
import ui.state.PreviewStatus
import serial.DeserializerFunction
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult
import show.grip.domain.model.GameState
import show.grip.domain.model.GameUser
import show.grip.domain.model.OpenSchemeWebCallbackData
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.shared.view.ImmediateCouponView
import camera.session.ReversedOrderComparator
import app.inputdialog.TransformFunction
import app.util.BooleanUtils
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Callers choose the behaviour through kind and must pass an argument of the type that kind casts
 * to. A mismatched argument fails with ClassCastException before any mapping runs.
 */
class MappingFunction2(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Every branch returns, so what comes back is decided only by kind and p1. Nothing is cached
     * between calls.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds 11, 12 and 13 ignore their argument except for a cast. Kinds 18 and 23 return
        // their Boolean unchanged.
        when (kind) {
            0 -> {
                // Maps a flag to a pixel height: true gives the pixel size of 190 dp on this
                // device, and false gives 0.
                return (if ((p1 as Boolean)) DensityUtils.dpToPx(190) else 0)
            }
            1 -> {
                // The scheme string from the callback parameter is parsed as a Uri. This is done
                // here so that callers get a Uri and not raw text.
                return Uri.parse((p1 as OpenSchemeWebCallbackData.Param).scheme)
            }
            2 -> {
                return (p1 as RenteNix).title
            }
            3 -> {
                // A missing user tag becomes an empty string, so the result is never null.
                return (p1 as Profile2).userTag ?: ""
            }
            4 -> {
                // This is a strict comparison against 10. A stock count of 9 gives true, and 10 or
                // more gives false.
                return (p1 as LimitQuantity).stockCount < 10
            }
            5 -> {
                val from = LayoutInflater.from(
                    (p1 as ViewGroup).context
                )

                // The binding is inflated with the ViewGroup's own context and that group as
                // parent. Passing false for attachToParent leaves adding the view to the caller,
                // while the layout params still come from the parent.
                return IconLabelBinding.inflate(
                    from,
                    p1,
                    false
                )
            }
            6 -> {
                // The 2000 ms argument is given in milliseconds. What q does with it is defined
                // outside this document.
                return (p1 as Flowable<*>).q(2000L, TimeUnit.MILLISECONDS)
            }
            7 -> {
                val transformFunction = TransformFunction(8)
                // An empty Optional stays empty. A present value is passed to TransformFunction(8)
                // through OptionalFlatMapper, and the Optional that call produces becomes the
                // result.
                return (p1 as Optional<*>).flatMap(OptionalFlatMapper(transformFunction))
            }
            8 -> {
                val alertDialogBuilder = (p1 as AlertDialogBuilder)
                // Changes the builder it is given in place, setting the message and then one
                // button from supplier objects. Unit is returned because the builder itself is the
                // output.
                alertDialogBuilder.message(StringIdSupplier(1))
                alertDialogBuilder.button(
                    ColorIdSupplier(
                        0
                    ),
                    false
                )
                return Unit
            }
            9 -> {
                // Multiplies by 25 in Long arithmetic, so 4 becomes 100 and 0 stays 0.
                return (p1 as Long) * 25
            }
            10 -> {
                return (p1 as GalnoTo).title
            }
            11 -> {
                // Always true, whatever the argument.
                return true
            }
            12 -> {
                return LoadMoreType.REFRESH
            }
            13 -> {
                // The error is cast and then dropped. Unit is returned, so a Throwable of the
                // wrong type is the only way this branch fails.
                val err = p1 as Throwable
                return Unit
            }
            14 -> {
                // Only the second element of the pair is used. It must be a ReviewDetail, or the
                // cast throws.
                return (p1 as Pair<*, *>).second as ReviewDetail
            }
            15 -> {
                // An empty Optional, or an item whose price is null, gives an empty string in
                // place of the price.
                return ((p1 as Optional<*>).getOrNull() as ReviewDetail.Item?)?.price ?: ""
            }
            16 -> {
                return (p1 as ContentMapping).second
            }
            17 -> {
                // Only a successful result produces a coupon. Any other result falls through to
                // q_2.b.
                val success = (p1 as LiveCatchEventResult).success
                val just: Flowable<*>
                if (success) {
                    // Each nullable text field of the event result becomes an empty string, so the
                    // Coupon is built from non-null strings.
                    val couponName = p1.couponName ?: ""
                    val content = p1.content ?: ""
                    val requirements = p1.requirements ?: ""
                    val imageUrlBg = p1.imageUrlBg ?: ""
                    // The dark theme flag goes through BooleanUtils.isTrue, so the nullable
                    // darkTheme value comes out as a plain Boolean.
                    val isTheme = BooleanUtils.isTrue(p1.darkTheme)
                    just = Flowable.E(
                        ImmediateCouponView.Coupon(
                            imageUrlBg,
                            couponName,
                            content,
                            requirements,
                            isTheme,
                        )
                    )
                } else {
                    // The failure path returns q_2.b as it stands.
                    just = q_2.b
                }
                return just
            }
            18 -> {
                return (p1 as Boolean)
            }
            19 -> {
                val previewStatus = p1 as PreviewStatus
                // Only an Error status carries a message. Every other status, and an Error with a
                // null message, gives an empty string.
                return (previewStatus as? PreviewStatus.Error)?.message ?: ""
            }
            20 -> {
                // True only for BUFFERING. Every other player state gives false.
                return (p1 as VideoPlayerView.PlayerState) == VideoPlayerView.PlayerState.BUFFERING
            }
            21 -> {
                return (p1 as Profile2).followingCount.toString()
            }
            22 -> {
                val isPresent = (p1 as Optional<*>).isPresent
                val observable2: Observable<*>
                if (isPresent) {
                    // The holder's event stream is exposed through hide(), so subscribers get an
                    // Observable that cannot be cast back to the source subject.
                    observable2 = (p1.get() as VideoPlayerView.PlayerHolder).events.hide()
                } else {
                    // An absent holder yields an Observable that completes at once without items.
                    // Callers can subscribe the same way in both cases.
                    observable2 = Observable.empty<Any>()
                }

                return observable2
            }
            23 -> {
                return (p1 as Boolean)
            }
            24 -> {
                // The Long id is handed to NavigationMapper with the flag fixed to false.
                return NavigationMapper.map((p1 as Long), false)
            }
            25 -> {
                val jsonBuilder = p1 as JsonBuilder
                // Configures a JSON builder in place. The "viewType" property picks which
                // ProfileLiveItemResponse subclass a live item is decoded into.
                jsonBuilder.classDiscriminator = "viewType"
                jsonBuilder.serializersModule = SerializersModule {
                    polymorphic(ProfileLiveItemResponse::class) {
                        subclass(
                            ProfileLiveItemResponse.Content::class,
                            ProfileLiveItemResponse.Content.serializer()
                        )
                        subclass(
                            ProfileLiveItemResponse.Schedule::class,
                            ProfileLiveItemResponse.Schedule.serializer()
                        )
                        // Any viewType other than the two registered subclasses is resolved
                        // through DeserializerFunction(22), not by failing at a fixed serializer.
                        defaultDeserializer(
                            DeserializerFunction(22) as (String?) -> DeserializationStrategy<ProfileLiveItemResponse>?
                        )
                    }
                }
                // Together these two settings let decoding go on when the input has fields this
                // model lacks, and when it has values that coercion replaces with defaults.
                jsonBuilder.coerceInputValues = true
                jsonBuilder.ignoreUnknownKeys = true
                return Unit
            }
            26 -> {
                // The pair's first element is the list of game states and the second is the
                // logged-in user's id. That id is compared against every participant and result
                // user below.
                val pair = p1 as Pair<*, *>
                val iterable = pair.first as List<GameState>
                val loginUserId = pair.second as String?

                val arrayList = ArrayList<Game>()
                for (gameState in iterable) {
                    // The id is asserted non-null on each pass of the loop. A null id throws only
                    // when the list has at least one state, and an empty list returns an empty
                    // result.
                    loginUserId!!
                    val gameId: String = gameState.gameId
                    val gameType = gameState.type
                    val participants = emptyList<Nothing>()
                    // Game types are dispatched by their enum ordinal
                    val previewHostType: Game? = when (gameType.ordinal) {
                        // HandsUp handles all four states. Any other state type throws
                        // NoWhenBranchMatchedException and does not skip the entry.
                        1 -> when (gameState) {
                            is GameState.ReadyState -> {
                                val initialData = gameState.initialData
                                // When there is no initial data, the HandsUp states default to 3
                                // winners, and title and price are left null.
                                Game.HandsUp(
                                    gameId,
                                    Game.HandsUp.HandsUpState.HandsUpActive(
                                        initialData?.numberOfWinners ?: 3,
                                        initialData?.title,
                                        initialData?.price,
                                    )
                                )
                            }
                            is GameState.InitialState -> {
                                val initialData2 = gameState.initialData
                                Game.HandsUp(
                                    gameId,
                                    Game.HandsUp.HandsUpState.HandsUpInitial(
                                        initialData2?.numberOfWinners ?: 3,
                                        initialData2?.title,
                                        initialData2?.price,
                                    )
                                )
                            }
                            is GameState.ProgressState -> {
                                // The participant count comes from progress data through
                                // intOrZero, so missing progress data still yields an Int count.
                                val userCount = (gameState.progressData?.userCount).intOrZero()
                                val initialData3 = gameState.initialData
                                Game.HandsUp(
                                    gameId,
                                    Game.HandsUp.HandsUpState.HandsUpProgress(
                                        userCount,
                                        initialData3?.numberOfWinners ?: 3,
                                        initialData3?.price,
                                        initialData3?.title
                                    )
                                )
                            }
                            is GameState.ResultState -> {
                                val resultData = gameState.resultData
                                if (resultData != null) {
                                    // Every result user is mapped in order, with a null nickname
                                    // turned into an empty string and the value read through
                                    // longOrZero.
                                    val arrayList2 = resultData.result.map { user ->
                                        Game.HandsUp.User(
                                            user.userId,
                                            user.nickname ?: "",
                                            user.profileImageUrl,
                                            user.value.longOrZero()
                                        )
                                    }

                                    // Finds the zero-based position of the logged-in user in the
                                    // participant list. The position is 2 in [a, b, me], and it is
                                    // marked -1 when the user is absent.
                                    val iterator = resultData.participants.iterator()
                                    var num2 = 0
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            // -1 means the user never appears. It later becomes a
                                            // null rank, and any found position p becomes rank p +
                                            // 1, so position 2 is reported as rank 3.
                                            num2 = -1
                                            break
                                        } else {
                                            if ((iterator.next().userId == loginUserId)) {
                                                break
                                            }
                                            num2++
                                        }
                                    }
                                    // Whether the user took part is decided by ParticipantChecker
                                    // on the full result data, separately from the rank search
                                    // above.
                                    val isParticipant = ParticipantChecker.isParticipant(
                                        resultData,
                                        loginUserId
                                    )
                                    Game.HandsUp(
                                        gameId, Game.HandsUp.HandsUpState.HandsUpResult(
                                            GameResult.HandsUp(
                                                gameId,
                                                gameState.initialData?.numberOfWinners ?: 3,
                                                arrayList2,
                                                (if ((num2 == -1)) null else num2 + 1),
                                                resultData.title,
                                                resultData.price,
                                                resultData.endAtType,
                                                isParticipant
                                            )
                                        )
                                    )
                                } else {
                                    // With no result data, the HandsUp result has 3 winners, no
                                    // users or rank, null details and isParticipant false.
                                    Game.HandsUp(
                                        gameId,
                                        Game.HandsUp.HandsUpState.HandsUpResult(
                                            GameResult.HandsUp(
                                                gameId,
                                                3,
                                                participants,
                                                null,
                                                null,
                                                null,
                                                null,
                                                false
                                            )
                                        )
                                    )
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Draw handles only the Initial, Progress and Result states. Any other
                        // state gives null, and that game is left out of the output.
                        2 -> when (gameState) {
                            is GameState.InitialState -> {
                                val initialData3 = gameState.initialData
                                // Draw states default to 1 winner, where HandsUp defaults to 3.
                                Game.Draw(
                                    gameId, Game.Draw.DrawState.DrawInitial(
                                        initialData3?.numberOfWinners ?: 1,
                                        initialData3?.title,
                                        initialData3?.price,
                                        initialData3?.gameName
                                    )
                                )
                            }
                            is GameState.ProgressState -> {
                                val readInt2 = (gameState.progressData?.userCount).intOrZero()
                                val initialData4 = gameState.initialData
                                Game.Draw(
                                    gameId,
                                    Game.Draw.DrawState.DrawProgress(
                                        initialData4?.title,
                                        initialData4?.gameName,
                                        readInt2,
                                        initialData4?.numberOfWinners ?: 1,
                                        initialData4?.price
                                    )
                                )
                            }
                            is GameState.ResultState -> {
                                val resultData2 = gameState.resultData
                                // Missing result data, or a null result list, leaves the winners
                                // empty and not null.
                                val arrayList3 = resultData2?.result?.map { user2 ->
                                    Game.Draw.User(
                                        user2.userId,
                                        user2.nickname ?: "",
                                        user2.profileImageUrl,
                                    )
                                } ?: participants

                                // Picks the first user whose id matches the login id. It stays
                                // null when nobody matches, and then the order is kept as it is.
                                var firstOrNull: Game.Draw.User? = null
                                for (user3 in arrayList3) {
                                    if ((user3.userId == loginUserId)) {
                                        firstOrNull = user3
                                        break
                                    }
                                }

                                // The logged-in user is moved to the front of the list
                                val companion: List<Game.Draw.User>
                                if ((firstOrNull != null)) {
                                    // Every entry with the login id is removed from the rest, so
                                    // duplicates of the user collapse into the single copy at the
                                    // front.
                                    val arrayList5 = ArrayList<Game.Draw.User>()
                                    for (user4 in arrayList3) {
                                        if ((user4.userId != loginUserId)) {
                                            arrayList5.add(user4)
                                        }
                                    }
                                    // For example, [a, me, b] becomes [me, a, b].
                                    companion = listOf(firstOrNull) + arrayList5
                                } else {
                                    companion = arrayList3
                                }

                                val isParticipant = ParticipantChecker.isParticipant(
                                    resultData2,
                                    loginUserId
                                )
                                val intValue = gameState.initialData?.numberOfWinners ?: 1
                                Game.Draw(
                                    gameId,
                                    Game.Draw.DrawState.DrawResult(
                                        GameResult.Draw(
                                            gameId,
                                            intValue,
                                            companion,
                                            resultData2?.title,
                                            resultData2?.price,
                                            resultData2?.endAtType,
                                            isParticipant
                                        )
                                    )
                                )
                            }
                            else -> null
                        }
                        // The Auction Initial state starts at price 0 when no price is given, and
                        // uses 1000 as the increment unit when none is given.
                        3 -> when (gameState) {
                            is GameState.InitialState -> {
                                val initialData5 = gameState.initialData
                                val result1 = initialData5?.price ?: 0L
                                val result2 = initialData5?.unit ?: 1000L
                                Game.Auction(
                                    gameId,
                                    Game.Auction.AuctionState.AuctionInitial(
                                        result1, result2, initialData5?.title, gameState.countdown
                                    )
                                )
                            }
                            is GameState.ProgressState -> {
                                val progressData = gameState.progressData
                                // A Progress state without progress data gives null, so that
                                // auction is dropped from the output.
                                if ((progressData != null)) {
                                    val user5 = progressData.user
                                    val auctionUser =
                                        if (user5 != null)
                                            Game.Auction.User(
                                                user5.userId,
                                                user5.nickname ?: "",
                                                user5.profileImageUrl,
                                                user5.value.longOrZero(),
                                            )
                                        else
                                            null

                                    val readInt3 = progressData.userCount
                                    val initialData = gameState.initialData
                                    val readInt4 = initialData?.unit ?: 1000L
                                    Game.Auction(
                                        gameId, Game.Auction.AuctionState.AuctionProgress(
                                            readInt3,
                                            readInt4, auctionUser,
                                            initialData?.title,
                                            progressData.countdown
                                        )
                                    )
                                } else {
                                    // Returning null here, rather than an empty progress state, is
                                    // what drops the auction entry.
                                    null
                                }
                            }
                            is GameState.ResultState -> {
                                val resultData3 = gameState.resultData
                                // Only the first result user is treated as the winning bidder, and
                                // it is null when the results are missing or empty.
                                val gameUser = resultData3?.result?.firstOrNull()
                                val auctionUser2 =
                                    if ((gameUser != null))
                                        Game.Auction.User(
                                            gameUser.userId, gameUser.nickname ?: "",
                                            gameUser.profileImageUrl,
                                            gameUser.value.longOrZero()
                                        )
                                    else
                                        null
                                // The participant list falls back to the shared empty list, so the
                                // drop below always works on a non-null list.
                                val collection = resultData3?.participants ?: participants
                                // The first participant is the winner and is left out
                                val others = if (collection.isEmpty())
                                    participants
                                else
                                    collection.drop(1)
                                // For example, participants [w, p1, p2] give the others list [p1,
                                // p2], each mapped with its value through longOrZero.
                                val arrayList6 = others.map { gameUser2 ->
                                    Game.Auction.User(
                                        gameUser2.userId, gameUser2.nickname ?: "",
                                        gameUser2.profileImageUrl,
                                        gameUser2.value.longOrZero()
                                    )
                                }
                                Game.Auction(
                                    gameId,
                                    Game.Auction.AuctionState.AuctionResult(
                                        GameResult.Auction(
                                            gameId, auctionUser2, arrayList6, resultData3?.title, resultData3?.price,
                                            resultData3?.endAtType
                                        )
                                    )
                                )
                            }
                            else -> null
                        }
                        // Dice Initial carries no data. Progress maps the rolling users, or the
                        // empty list when there are none.
                        4 -> when (gameState) {
                            is GameState.InitialState -> {
                                Game.Dice(
                                    gameId,
                                    Game.Dice.DiceState.DiceInitial
                                )
                            }
                            is GameState.ProgressState -> {
                                val progressData = gameState.progressData
                                val diceUsers = progressData?.users?.map { gameUser3 ->
                                    Game.Dice.User(
                                        gameUser3.userId, gameUser3.nickname ?: "",
                                        gameUser3.profileImageUrl,
                                        gameUser3.value.longOrZero()
                                    )
                                } ?: participants

                                val readInt5 = (progressData?.userCount).intOrZero()
                                Game.Dice(
                                    gameId,
                                    Game.Dice.DiceState.DiceProgress(
                                        readInt5,
                                        diceUsers
                                    )
                                )
                            }
                            is GameState.ResultState -> {
                                val resultData4 = gameState.resultData
                                if (resultData4 != null) {
                                    val arrayList8 = resultData4.result.map { gameUser4 ->
                                        Game.Dice.User(
                                            gameUser4.userId, gameUser4.nickname ?: "",
                                            gameUser4.profileImageUrl,
                                            gameUser4.value.longOrZero()
                                        )
                                    }

                                    // Participants grouped by their rolled value, ranked by group
                                    val linkedHashMap = LinkedHashMap<Long?, ArrayList<GameUser>>()
                                    // Participants with the same value share one group. The
                                    // LinkedHashMap keeps groups in first-seen order until they
                                    // are sorted, and a null value forms a group of its own.
                                    for (gameUser5 in resultData4.participants) {
                                        val l = gameUser5.value
                                        val arrayList10 = (linkedHashMap[l]
                                            ?: ArrayList<GameUser>().also { linkedHashMap[l] = it })
                                        arrayList10.add(gameUser5)
                                    }

                                    // The groups are ordered by ReversedOrderComparator(1) and
                                    // then reduced to their user lists, so a rank counts groups
                                    // and not individual users.
                                    val arrayList11 = linkedHashMap.entries
                                        .sortedWith(ReversedOrderComparator(1))
                                        .map { entry -> entry.value }

                                    // The rank is the position of the first group that holds the
                                    // login user. With groups [[a, b], [me]] the index is 1, so
                                    // users who tie share a rank.
                                    val num3 = arrayList11.indexOfFirst { list6 ->
                                        list6.any { gameUser6 -> gameUser6.userId == loginUserId }
                                    }
                                    // Index 1 becomes rank 2. A user in no group gets a null rank.
                                    val integer = if ((num3 == -1)) null else num3 + 1

                                    // The user's own rolled value is reported separately, and it
                                    // is null when the user did not take part.
                                    val participant = resultData4.participants.firstOrNull { gameUser7 ->
                                        gameUser7.userId == loginUserId
                                    }
                                    Game.Dice(
                                        gameId, Game.Dice.DiceState.DiceResult(
                                            GameResult.Dice(
                                                gameId, arrayList8, integer,
                                                participant?.value
                                            )
                                        )
                                    )
                                } else {
                                    // Without result data, the Dice result has no users, no rank
                                    // and no value.
                                    Game.Dice(
                                        gameId, Game.Dice.DiceState.DiceResult(
                                            GameResult.Dice(
                                                gameId, participants, null, null
                                            )
                                        )
                                    )
                                }
                            }
                            else -> null
                        }
                        // Ox Progress reports only the participant count. Result reports how many
                        // answered "O" and how many answered "X".
                        5 -> when (gameState) {
                            is GameState.InitialState -> {
                                Game.Ox(
                                    gameId,
                                    Game.Ox.OxState.OxInitial
                                )
                            }
                            is GameState.ProgressState -> {
                                Game.Ox(
                                    gameId,
                                    Game.Ox.OxState.OxProgress(
                                        (gameState.progressData?.userCount).intOrZero()
                                    )
                                )
                            }
                            is GameState.ResultState -> {
                                gameState.resultData?.let {
                                    // The first "O" entry supplies the count. A missing entry
                                    // gives -1, so callers can tell a missing count apart from
                                    // zero.
                                    val oCount = it.oxAnswers.firstOrNull { answer -> answer.answer == "O" }?.count
                                        ?: -1
                                    val xCount = it.oxAnswers.firstOrNull { answer -> answer.answer == "X" }?.count
                                        ?: -1
                                    Game.Ox(
                                        gameId, Game.Ox.OxState.OxResult(
                                            GameResult.Ox(
                                                gameId,
                                                oCount,
                                                xCount
                                            )
                                        )
                                    )
                                }
                                    ?: Game.Ox(
                                        gameId, Game.Ox.OxState.OxResult(
                                            GameResult.Ox(
                                                gameId, -1, -1
                                            )
                                        )
                                    )
                            }
                            else -> null
                        }
                        // InitialQuiz keeps question and answer as non-null strings, using an
                        // empty string when initial data is missing.
                        6 -> when (gameState) {
                            is GameState.InitialState -> {
                                val initialData6 = gameState.initialData
                                Game.InitialQuiz(
                                    gameId, Game.InitialQuiz.InitialQuizState.InitialQuizInitial(
                                        initialData6?.question
                                            ?: "", initialData6?.answer
                                            ?: ""
                                    )
                                )
                            }
                            is GameState.ProgressState -> {
                                val initialData7 = gameState.initialData
                                // Progress reads the question and answer from initial data, and
                                // the participant and winner counts from progress data.
                                val str = initialData7?.question ?: ""
                                val str2 = initialData7?.answer ?: ""
                                val progressData = gameState.progressData
                                Game.InitialQuiz(
                                    gameId,
                                    Game.InitialQuiz.InitialQuizState.InitialQuizProgress(
                                        (progressData?.userCount).intOrZero(),
                                        (progressData?.winnerCount).intOrZero(), str, str2
                                    )
                                )
                            }
                            is GameState.ResultState -> {
                                val resultData5 = gameState.resultData
                                // Only the first result user is shown as the quiz winner. The
                                // nickname is passed through unchanged, even when it is null,
                                // unlike the other game types.
                                val gameUser7 = resultData5?.result?.firstOrNull()

                                Game.InitialQuiz(
                                    gameId, Game.InitialQuiz.InitialQuizState.InitialQuizResult(
                                        GameResult.InitialQuiz(
                                            gameId,
                                            (if ((gameUser7 != null)) Game.InitialQuiz.User(
                                                gameUser7.userId,
                                                gameUser7.nickname,
                                                gameUser7.profileImageUrl
                                            ) else null),
                                            resultData5?.answer ?: ""
                                        )
                                    )
                                )
                            }
                            else -> null
                        }
                        else -> null
                    }

                    // A null from any branch, including ordinals with no branch, is skipped. The
                    // output can therefore be shorter than the input list, but it keeps the input
                    // order.
                    if ((previewHostType != null)) {
                        arrayList.add(previewHostType)
                    }
                }

                // A new ArrayList is built on each call, so callers never share lists between
                // results.
                return arrayList
            }
            27 -> {
                return (p1 as RenteNix).value
            }
            28 -> {
                // Reports only whether the user's type counts as logged in, and ignores any other
                // user data.
                return (p1 as AuthUser).userType.isLoggedIn
            }
            else -> {
                // Each kind not listed above lands here. It expects an Optional holding an Int and
                // returns null when the Optional is empty.
                return (p1 as Optional<*>).getOrNull() as Int?
            }
        }

    }
}
