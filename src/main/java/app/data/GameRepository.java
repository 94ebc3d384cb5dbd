package app.data;

import async.AsyncValue;

import co.dalleno.common.type.GameType;

import java.util.List;

import app.model7.UserPrivateGame;

import observable.FilteredObservable;
import observable.MappedObservable;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.Game;
import show.grip.domain.model.GameState;

import single.FlatMappedSingle;
import single.MappedSingle;
import single.ZippedSingle;

import stream.FilteredStream;
import stream.MappedStream;

/**
 * Contract for game data; every method returns a non-null handle whose result arrives
 * asynchronously, so callers must subscribe or await rather than read a value directly.
 */
public interface GameRepository {

    @NotNull FilteredStream fetchGameCode(@NotNull String gameId);

    /**
     * When refresh is true the caller asks for a fresh summary instead of any held one; false may
     * return an earlier result.
     */
    @NotNull FlatMappedSingle getGameSummary(@NotNull String gameId, boolean refresh);

    @NotNull ZippedSingle getGameList(@NotNull GameType type);

    @NotNull FlatMappedSingle createGame(@NotNull String name, String description, @NotNull Game.Config config);

    @NotNull AsyncValue<List<GameState>> observeGameStates(@NotNull String gameId);

    @NotNull MappedObservable getGameDetail(@NotNull String gameId);

    @NotNull MappedObservable clearGameCache();

    /**
     * Takes a numeric id, unlike the other lookups here, which take the game id as a String.
     */
    @NotNull MappedSingle getGameById(long gameId);

    @NotNull FilteredObservable getGameStatus(@NotNull GameType type);

    @NotNull AsyncValue<UserPrivateGame> observeGameInfo(@NotNull String gameId);

    @NotNull MappedStream getCurrentGame();
}
