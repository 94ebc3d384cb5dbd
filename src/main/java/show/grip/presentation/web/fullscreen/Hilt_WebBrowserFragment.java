/*
 * Hilt base for WebBrowserFragment, a plain Fragment. Attach builds a context wrapper from the
 * first context and, once, resolves the component as Marker, but no member is injected. The
 * component manager is made lazily with double-checked locking, and getContext returns the
 * wrapper. View models come from the Hilt factory over the default one, and inflaters are cloned
 * with a wrapped context.
 */
package show.grip.presentation.web.fullscreen;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.rx.adapter.Marker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_WebBrowserFragment extends Fragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public Hilt_WebBrowserFragment() {
        super();
    }

    /**
     * Passes the layout id to Fragment, so its default onCreateView inflates that layout.
     */
    public Hilt_WebBrowserFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Guarded so the component lookup happens at most once per instance, even across a
        // reattach.
        if (!injected) {
            injected = true;
            Marker marker = ((Marker) generatedComponent());
            // This cast throws ClassCastException if anything other than WebBrowserFragment
            // extends this base.
            WebBrowserFragment fragment = ((WebBrowserFragment) this);
            marker.getClass();  // only a null check on the component; nothing is injected
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guards against reuse with a second activity: the stored wrapper must point at the same
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Marker marker = ((Marker) generatedComponent());
            WebBrowserFragment fragment = ((WebBrowserFragment) this);
            marker.getClass();  // only a null check on the component; nothing is injected
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports null unless the fix is turned off for this context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Both values are fixed at the first call and are never refreshed.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check inside the lock stops two threads from both creating a
                    // manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
