package splash.data.local;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import core.Unit;

import app.splash.repository.LoadSplashesContinuation;

import continuations.Continuation2;

/**
 * Room DAO for splash rows; the methods are suspending and return their result through the
 * continuation.
 */
public interface SplashDao {

    /**
     * Gets every stored splash row, in no particular order because the query has no ORDER BY.
     */
    public abstract Object loadSplashes(@NotNull LoadSplashesContinuation pagingSouce);

    public abstract Object insertAll(@NotNull ArrayList splashEntites, @NotNull Continuation2 continuation);

    public abstract Object deleteAll(@NotNull Continuation2<? super Unit> continuation);
}
