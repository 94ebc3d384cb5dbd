package live.viewmodel2;

/**
 * The completion action of a sent game command (dispatch5.BlockCommandLambda): nothing more is done.
 */
public final class LiveReadTask implements io.reactivex.rxjava3.functions.Action {
    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
    }
}
