package app.feed3

import api.contentqna.LiveGameApi
import api.contentqna.LiveMessageApi
import app.callbacks.IndexedFunctionAdapter
import app.datastore.AuctionStateStore
import app.dispatch2.ConsumerAdapter
import app.dispatch2.FunctionPredicateAdapter
import app.dispatch8.ActionAdapter
import app.dispatch9.FunctionDispatcher
import app.dispatch9.TaggedLambda
import app.dispatch10.MultiTypeLambdaAdapter
import app.mapper.GalnoToMapper
import app.zalvofen.GalnoToUiMapper
import app.mapper.GameStateMapper
import app.mapper.PrivateGameFirestoreMapper
import app.mapper2.AuctionBidInfoCacheMapper
import app.mapper2.MoreListCacheMapper
import app.prefs2.GamePrefs
import app.rx.convert.FlowConverter
import app.rx.toFlowable2
import app.common2.toBufferedFlowable
import app.model7.UserPrivateGame
import app.ui.lambda.SwitchMapFunction
import compose.ActionLambda
import handlers.RepositoryAction
import live.streaming.usecase.StreamingMapper
import live.viewmodel2.FunctionAdapter3
import live.viewmodel2.GameMessageHandler
import app.data.GameRepository
import show.grip.domain.model.Game
import show.grip.domain.model.GameState
import ui.rx.LiveFirestoreDataSource
import co.dalleno.common.type.GameType
import userdata.UserEntityWriter
import java.util.Optional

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

    override fun getCurrentGame(): Zy.s_2<*, *> {
        return Zy.s_2(
            liveGameApi.getRandomQuizQuestion(),
            ConsumerAdapter(29, GalnoToMapper(19))
        )
    }

    override fun getGameDetail(question: String): Zy.n_2<*> {
        return Zy.n_2(
            liveGameApi.analyzeQuizQuestion(question),
            CircleBindingBase(0, GalnoToUiMapper(13))
        )
    }

    /**
     * The user's state flow is adapted so that game states are derived from each user state for
     * the given liveId.
     */
    override fun observeGameStates(liveId: String): Jy.h_2<List<GameState>> {
        val myUserSingle = FlowConverter.fromFlow(myUserDao.getStateFlow())
        return myUserSingle.Y(
            PredicateFunctionAdapter(
                0,
                ActionLambda(3, this, liveId)
            )
        )
    }

    override fun getGameById(gameId: Long): Uy.i_2 {
        return Uy.i_2(DoubleReportRunnable(this, gameId))
    }

    /**
     * The cached bid infos are subscribed on the kz.a_2.c scheduler and buffered before being
     * mapped.
     */
    override fun fetchGameCode(gameId: String): Vy.P_2<*, *> {
        return Vy.P_2(
            gameCacheDao.bidInfos
                .subscribeOn(kz.a_2.c)
                .toBufferedFlowable(),
            IndexedFunctionAdapter(26, StreamingMapper(9))
        )
    }

    /**
     * The cached more-list is read first, then the summary is built from it, then the callback
     * runs.
     */
    override fun getGameSummary(gameId: String, forceReload: Boolean): Uy.l_2<*> {
        // A forced reload clears both cached values before reading them again.
        if (forceReload) {
            // The more-list is reset to an empty Optional and the bid infos to an empty list, so
            // the next reads see no stale data.
            gameCacheDao.moreList.accept(Optional.empty())
            gameCacheDao.bidInfos.accept(emptyList())
        }
        // Only the first cached value is taken, and the stream errors if none arrives.
        val cachedMoreList = Zy.s_2(
            gameCacheDao.moreList.firstOrError().q(kz.a_2.c),
            FunctionPredicateAdapter(6, FunctionDispatcher(1))
        )
        val summary = Zy.m_2(
            cachedMoreList,
            ActionAdapter(28, ViewCountInvoker(this, gameId, forceReload))
        )
        return Uy.l_2(Zy.k_2(summary, CallbackAdapter(3, RepositoryAction(this, 12))))
    }

    /**
     * Kind 0 makes FunctionWrapper cast each mapped result to sF.a_2, so SwitchMapFunction must
     * return that type.
     */
    override fun observeGameInfo(liveId: String): Jy.h_2<UserPrivateGame> {
        return FlowConverter.fromFlow(myUserDao.getStateFlow())
            .Y(
                FunctionWrapper(
                    0,
                    SwitchMapFunction(3, this, liveId)
                )
            )
    }

    override fun clearGameCache(): Vy.P_2<*, *> {
        return Vy.P_2(
            gamePrefs.auctionBidPriceUnit.toFlowable2(),
            FunctionAdapter3(4, FunctionDispatcher(17))
        )
    }

    /**
     * The shown-game-start set is mapped for the given game type, and the result is cast to
     * Vy.p_2, which fails if w() returns another type.
     */
    override fun getGameList(gameType: GameType): Vy.p_2<*> {
        return Vy.P_2(
            gamePrefs.shownGameStartSet.toFlowable2(),
            ConsumerAdapter(25, TaggedLambda(gameType, 8))
        ).w() as Vy.p_2<*>
    }

    override fun getGameStatus(gameType: GameType): Uy.j_2 {
        return Uy.j_2(GameTypeCallable(this, gameType))
    }

    /**
     * Only the current user's state is read, and the message for liveId and command is built from
     * it.
     */
    override fun createGame(liveId: String, gameState: String?, command: Game.Command): Uy.l_2<*> {
        return Uy.l_2(
            Zy.m_2(
                FlowConverter.fromFlow(myUserDao.getStateFlow()).w(),
                MultiTypeLambdaAdapter(
                    29,
                    GameMessageHandler(this, gameState, command, liveId)
                )
            )
        )
    }
}
