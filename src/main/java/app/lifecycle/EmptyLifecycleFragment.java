package app.lifecycle;

/**
 * Fragment whose start and stop callbacks deliberately add nothing to the default behaviour.
 */
public final class EmptyLifecycleFragment extends androidx.fragment.app.Fragment {
    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
