/*
 * Gives the quick contents play fragment a Hilt-wrapped context and a one-time injection on top of
 * ContentsPlayFragment. Either onAttach overload first builds the wrapper through
 * initContextWrapper. It then casts the lazily created component to QuickContentsPlayNavCallback
 * and passes this fragment to openQuickContentsPlay. After that, getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default view model factory is passed
 * through Hilt's fragment factory.
 */
package show.grip.presentation.quickcontentsplay;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.nav.quickplay.QuickContentsPlayNavCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.contentplay.ContentsPlayFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

// Hilt base class: wraps the fragment context and injects the fragment on its first attach.
public abstract class Hilt_QuickContentsPlayNavDestFragment extends ContentsPlayFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until initContextWrapper first runs, then kept for the life of this instance.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the inject call, so whichever onAttach overload runs second for the same attach
     * skips it.
     */
    public boolean injected = false;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((QuickContentsPlayNavCallback) generatedComponent()).openQuickContentsPlay((QuickContentsPlayNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = contextWrapper;
        // If a wrapper already exists it must belong to this same activity; a fragment reattached
        // to a different activity fails this check.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((QuickContentsPlayNavCallback) generatedComponent()).openQuickContentsPlay((QuickContentsPlayNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null: with the fix active this returns null, but
        // with it disabled the earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            final Object obj = componentLock;
            synchronized (obj) {
                // Checked again under the lock so two threads passing the first check create only
                // one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment rather than the bare inflater
        // context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the raw context once, at first init, and never refreshed.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
