/*
 * Adds Hilt injection to VodFragment, sitting between it and RenteNixFragment. On the first
 * attach, either onAttach overload first builds a context wrapper in initContextWrapper. It then
 * asks the fragment component for VodFragmentInjector and injects the fragment. The component
 * comes from a FragmentComponentManager created lazily under a lock. getContext and
 * onGetLayoutInflater both hand out contexts wrapped for this fragment, so callers never see the
 * bare host context once attached. The injected flag keeps injection to a single run even if both
 * overloads fire.
 */
package show.grip.presentation.contentplay.vod;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.garvilio.VodFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment;

public abstract class Hilt_VodFragment extends RenteNixFragment implements GeneratedComponentManager<Object> {
    /**
     * Created at most once under componentLock; volatile so a thread that reads it as non-null
     * also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so a later onAttach of either kind skips injection.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // disableGetContextFix can only be true after initContextWrapper has run, so that branch
        // returns the wrapper cached from an earlier attach even when the host context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to DefaultViewModelFactories, and whatever it returns
        // becomes this fragment's view model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the inner check stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone get a context wrapped for this fragment
        // instead of the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise this
        // throws instead of reusing a wrapper tied to the old activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((VodFragmentInjector) generatedComponent()).injectVodFragment((VodFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same order as the Activity overload but without the activity check; whichever overload
        // runs first performs the injection.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((VodFragmentInjector) generatedComponent()).injectVodFragment((VodFragment) this);
        }
    }

    public final void initContextWrapper() {
        // Built once: later calls keep the first wrapper and flag, which is why a change of
        // activity has to be caught in onAttach(Activity).
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
