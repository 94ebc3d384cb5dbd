/*
 * An RxJava Action that, when run, writes the stored long, widened to a double, into the game
 * prefs' value store.
 */
package app.feed3;

public final class DoubleReportRunnable implements io.reactivex.rxjava3.functions.Action {
    public final GameRepository owner;
    public final long value;

    public DoubleReportRunnable(GameRepository gameRepository, long value) {
        this.owner = gameRepository;
        this.value = value;
    }

    @Override
    public final void run() {
        this.owner.gamePrefs.valueStore.putValue((double) this.value);
    }
}
