package live.viewmodel2;

/**
 * run only reads a static field and has no other effect.
 */
public final class LiveReadTask implements io.reactivex.rxjava3.functions.Action {
    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        int ordinal = LiveViewModel.READ_MARKER;
    }
}
