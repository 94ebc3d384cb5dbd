package co.dalleno.shorts.ui.listplay.base.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the shorts list-play fragments (Hilt's generated class, which the sources lack): it
 * owns the fragment component and the view model factory; each list-play's own Hilt base wraps the
 * context and runs [inject] on its first attach.
 */
public abstract class Hilt_ShortsListPlayFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Volatile so a thread reading a non-null manager sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_ShortsListPlayFragment() {
    }

    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two racing callers never create two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects the concrete list-play fragment's fields once. */
    public abstract void inject();
}
