package app.lifecycle;

/**
 * Fragment whose start and stop callbacks deliberately do nothing.
 */
public final class EmptyLifecycleFragment extends androidx.fragment.app.Fragment {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
