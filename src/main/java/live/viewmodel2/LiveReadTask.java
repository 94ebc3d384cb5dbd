package live.viewmodel2;

/**
 * run only reads a static field and has no other effect.
 */
public final class LiveReadTask implements Py.a_2 {
    @Override // Py.a_2
    public final void run() {
        int ordinal = LiveViewModel.READ_MARKER;
    }
}
