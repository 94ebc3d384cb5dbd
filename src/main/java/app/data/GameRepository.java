/*
 * Declares game operations in RxJava types. Flowable methods stream values such as GameState lists
 * or UserPrivateGame, Single methods yield one result, and Completable methods report only
 * completion or an error. Several take the game id as a String, getGameById takes a long, and two
 * are keyed by GameType.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import co.dalleno.common.type.GameType;

import java.util.List;

import app.model7.UserPrivateGame;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.Game;
import show.grip.domain.model.GameState;

public interface GameRepository {

    @NotNull Flowable<List<Object>> fetchGameCode(@NotNull String gameId);

    @NotNull Completable getGameSummary(@NotNull String gameId, boolean refresh);

    @NotNull Single<Boolean> getGameList(@NotNull GameType type);

    @NotNull Completable createGame(@NotNull String name, String description, @NotNull Game.Command config);

    @NotNull Flowable<List<GameState>> observeGameStates(@NotNull String gameId);

    @NotNull Completable getGameDetail(@NotNull String gameId);

    @NotNull Flowable<Object> clearGameCache();

    /**
     * The one member here that takes a numeric id instead of a String.
     */
    @NotNull Completable getGameById(long gameId);

    @NotNull Completable getGameStatus(@NotNull GameType type);

    @NotNull Flowable<UserPrivateGame> observeGameInfo(@NotNull String gameId);

    @NotNull Single<Object> getCurrentGame();
}
