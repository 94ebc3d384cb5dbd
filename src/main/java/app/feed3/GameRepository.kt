package app.feed3

import api.contentqna.LiveGameApi
import api.contentqna.LiveMessageApi
import app.common2.toBufferedFlowable
import app.datastore.AuctionStateStore
import app.firestore.lastSnapshotSingle
import app.firestore.orderedSnapshotFlow
import app.firestore.snapshotFlow
import app.mapper.GameStateMapper
import app.mapper.PrivateGameFirestoreMapper
import app.mapper2.AuctionBidInfoCacheMapper
import app.mapper2.MoreListCacheMapper
import app.prefs2.GamePrefs
import app.model7.UserPrivateGame
import app.data.GameRepository
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.apis.MessageRequestBody
import show.grip.data.firestore.entity.GameStateFirestoreEntity
import show.grip.data.firestore.entity.MessageBulkFirestoreEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.data.firestore.entity.PrivateGameFirestoreEntity
import show.grip.domain.model.Game
import show.grip.domain.model.GameState
import ui.rx.LiveFirestoreDataSource
import co.dalleno.common.type.GameType
import userdata.UserEntityWriter
import java.util.Optional

/**
 * The R8 lambdas of the bodies (`ConsumerAdapter`/`GalnoToMapper` #19, `GalnoToUiMapper` #13, `ActionLambda` #3 with `LambdaSwitch` #16
 * and `ValueMapper` #3, `SwitchMapFunction` #3, `DoubleReportRunnable`, `FunctionDispatcher` #1/#17, `TaggedLambda` #8,
 * `FavoriteGameTypeAdder`) are read as plain lambdas.
 */
class GameRepositoryImpl(
    @JvmField val myUserDao: UserEntityWriter,
    @JvmField val gamePrefs: GamePrefs,
    @JvmField val liveCommonApi: LiveMessageApi,
    @JvmField val liveGameApi: LiveGameApi,
    @JvmField val gameCacheDao: AuctionStateStore,
    @JvmField val masterFirestoreDataSource: LiveFirestoreDataSource,
    @JvmField val gameStateFirestoreEntityToGameState: GameStateMapper,
    @JvmField val privateGameFirestoreEntityToUserPrivateGame: PrivateGameFirestoreMapper,
    @JvmField val moreListResponseToMoreListCacheEntity: MoreListCacheMapper,
    @JvmField val auctionBidInfoResponseToAuctionBidInfoCacheEntity: AuctionBidInfoCacheMapper
) : GameRepository {

    /** The signed-in user's id; nothing is sent while no user is stored. */
    private fun observeMyUserId(): Flowable<String> = myUserDao.observeMyUserId().filterNotNull().asFlowable()

    /** A random question for the initial-letter quiz. */
    override fun getCurrentGame(): Single<Any> {
        return liveGameApi.getRandomQuizQuestion().map { response -> response.result }
    }

    /** Checks a quiz question: only code 0 completes; any other code fails with the response message. */
    override fun getGameDetail(question: String): Completable {
        return liveGameApi.analyzeQuizQuestion(question).flatMapCompletable { response ->
            if (response.code == 0) Completable.complete() else Completable.error(Throwable(response.message))
        }
    }

    /**
     * The game states of a live, for the signed-in user: the games carried by the user's own messages and by the
     * live's message bulks, each stream starting after the last document present when it is read.
     */
    override fun observeGameStates(liveId: String): Flowable<List<GameState>> {
        return observeMyUserId().switchMap { userId ->
            val paths = masterFirestoreDataSource.dataSource
            // Latest user entry ordered by "seq".
            val userFlow = paths.messageCollection(liveId, userId).lastSnapshotSingle("seq", 1L)
                .flatMapPublisher { _ -> paths.messageCollection(liveId, userId).orderedSnapshotFlow("seq") }
                .map { snapshot -> snapshot.addedDocuments(MessageFirestoreEntity::class.java).toGameStates() }
            // Latest live entry ordered by "s".
            val liveFlow = paths.bulkCollection(liveId).lastSnapshotSingle("s", 1L)
                .flatMapPublisher { _ -> paths.bulkCollection(liveId).orderedSnapshotFlow("s") }
                .map { snapshot -> snapshot.addedDocuments(MessageBulkFirestoreEntity::class.java).flatMap { it.messages }.toGameStates() }
            // User and live streams are merged before retrying, so a failure in either restarts both.
            Flowable.merge(userFlow, liveFlow)
                .retryWhen { errors -> errors.flatMap { Flowable.timer(5000L, TimeUnit.MILLISECONDS) } }
                .map { entities -> entities.map(gameStateFirestoreEntityToGameState::toGameState) }
        }
    }

    /** Stores the auction bid price unit (a Long kept as a double). */
    override fun getGameById(gameId: Long): Completable {
        return Completable.fromAction { gamePrefs.auctionBidPriceUnit.set(gameId.toDouble()) }
    }

    /** The auction bids read so far, as the auction's users (the bid price is the user's value). */
    override fun fetchGameCode(gameId: String): Flowable<List<Any>> {
        return gameCacheDao.bidInfos
            .subscribeOn(Schedulers.io())
            .toBufferedFlowable()
            .map { bidInfos -> bidInfos.map { Game.Auction.User(it.userId, it.nickname, it.profilePath, it.price) } }
    }

    /**
     * Reads the next page of the auction's bid history after the cached cursor; the page is appended to the cached
     * bids and its paging state replaces the cached one.
     */
    override fun getGameSummary(gameId: String, forceReload: Boolean): Completable {
        // A forced reload clears both cached values before reading them again.
        if (forceReload) {
            // The more-list is reset to an empty Optional and the bid infos to an empty list, so
            // the next reads see no stale data.
            gameCacheDao.moreList.accept(Optional.empty())
            gameCacheDao.bidInfos.accept(emptyList())
        }
        // Only the first cached value is taken, and the stream errors if none arrives.
        val cachedCursor = gameCacheDao.moreList.firstOrError().subscribeOn(Schedulers.io())
            .map { moreList -> moreList.map { it.cursor } }
        return cachedCursor
            .flatMap { cursor -> liveGameApi.getAuctionBidHistory(gameId, cursor.orElse(null)) }
            .map { response ->
                val bidInfos = response.list.map(auctionBidInfoResponseToAuctionBidInfoCacheEntity::map)
                gameCacheDao.bidInfos.accept(gameCacheDao.bidInfos.value.orEmpty() + bidInfos)
                gameCacheDao.moreList.accept(Optional.of(moreListResponseToMoreListCacheEntity.map(response)))
            }
            .ignoreElement()
    }

    /** The signed-in user's own game in the live (the "game" property of the live user), each change once. */
    override fun observeGameInfo(liveId: String): Flowable<UserPrivateGame> {
        return observeMyUserId().switchMap { userId ->
            // Follows the user's "game" property document of the live
            masterFirestoreDataSource.dataSource
                .userDocument(liveId, userId)
                .collection("properties").document("game")
                .snapshotFlow()
                .map { snapshot -> snapshot.map { it.toObject(PrivateGameFirestoreEntity::class.java) } }
                .filter { it.isPresent }
                .map { it.get() }
                .distinctUntilChanged()
                .retryWhen { errors -> errors.flatMap { Flowable.timer(5000L, TimeUnit.MILLISECONDS) } }
                .map(privateGameFirestoreEntityToUserPrivateGame::map)
                .distinctUntilChanged()
        }
    }

    /** The auction bid price unit, as a Long. */
    override fun clearGameCache(): Flowable<Any> {
        return Flowable.fromPublisher(gamePrefs.auctionBidPriceUnit.asObservable().toFlowable(io.reactivex.BackpressureStrategy.BUFFER))
            .map { unit -> unit.toLong() }
    }

    /** Whether the start guide of this game type was shown already. */
    override fun getGameList(gameType: GameType): Single<Boolean> {
        return Flowable.fromPublisher(gamePrefs.shownGameStartSet.asObservable().toFlowable(io.reactivex.BackpressureStrategy.BUFFER))
            .map { shownSet -> shownSet.any { it == gameType.code } }
            .firstOrError()
    }

    /** Marks the start guide of this game type as shown. */
    override fun getGameStatus(gameType: GameType): Completable {
        return Completable.fromCallable {
            val preference = gamePrefs.shownGameStartSet
            // A new set with the code added replaces the stored one. A code already present leaves the
            // contents unchanged.
            preference.set(preference.get().plus(setOf(gameType.code)))
        }
    }

    /**
     * A game command goes out as a chat message of the live (`live/{liveId}/message`, "#code" with the command's
     * values as arguments, as R8 `GameMessageHandler` 1 builds it), sent as the signed-in user.
     */
    override fun createGame(liveId: String, gameState: String?, command: Game.Command): Completable {
        return observeMyUserId().firstOrError().flatMap { userId ->
            val code = command.code
            val args = when (command) {
                is Game.HandsUp.Command.Submit -> MessageRequestBody.Arguments(gameState, command.title, null, command.price, null, null, command.numberOfWinners, null, null)
                is Game.Draw.Command.Submit -> MessageRequestBody.Arguments(gameState, command.title, null, command.price, null, null, command.numberOfWinners, null, command.condition)
                is Game.Auction.Command.Bid -> MessageRequestBody.Arguments(gameState, command.title, null, command.price, null, null, null, command.unit, null)
                is Game.InitialQuiz.Params.Question -> MessageRequestBody.Arguments(gameState, null, null, null, null, command.question, null, null, null)
                else -> MessageRequestBody.Arguments(gameState, null, null, null, null, null, null, null, null)
            }
            // The message id is the user id and the time, as the chat's own messages.
            liveCommonApi.sendMessage(liveId, MessageRequestBody("#$code", "$userId${System.currentTimeMillis()}", code, args))
        }.ignoreElement()
    }

    /**
     * A command's code: the code of its game kind ([GameType.code]); the common start goes to the OX quiz, its only sender.
     */
    private val Game.Command.code: String
        get() = when (this) {
            is Game.HandsUp.Command -> GameType.HANDS_UP.code
            is Game.Draw.Command -> GameType.DRAW.code
            is Game.Auction.Command -> GameType.AUCTION.code
            is Game.Dice.Command -> GameType.DICE.code
            is Game.InitialQuiz.Params -> GameType.INITIAL_QUIZ.code
            else -> GameType.OX.code
        }

    /** The documents a snapshot added, as [type]. */
    private fun <T : Any> QuerySnapshot.addedDocuments(type: Class<T>): List<T> =
        documentChanges.filter { it.type == DocumentChange.Type.ADDED }.mapNotNull { it.document.toObject(type) }

    /** Messages in sequence order; messages without a game (or of an unknown state) are dropped. */
    private fun List<MessageFirestoreEntity>.toGameStates(): List<GameStateFirestoreEntity> =
        sortedBy { it.seq }.mapNotNull { entity -> entity.game?.let { GameStateFirestoreEntity.fromFirestore(it) } }
}
