/*
 * Gives a GripLiveFragment subclass a Hilt fragment component, context and view model factory.
 * Both onAttach overloads build the context wrapper once, and the Activity overload first checks
 * that a re-attach targets the same activity. Each overload then resolves the component once,
 * guarded by the injected flag. resolveComponent lazily creates one FragmentComponentManager,
 * which generatedComponent also uses, while getContext, onGetLayoutInflater and the view model
 * factory return Hilt wrappers around what the superclass gives.
 */
package live.grip.presentation.streamer.create.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import discover.DiscoverItemModel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import live.grip.presentation.base.view.GripLiveFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_GripLiveCreateStreamingFragment<VIEW_BINDING extends ViewBinding> extends GripLiveFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {
    /**
     * Starts false and flips on the first attach, so whichever onAttach overload runs later skips
     * the component lookup.
     */
    public boolean injected;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the first read in resolveComponent, made outside the lock, sees a fully
     * built manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_GripLiveCreateStreamingFragment() {
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DiscoverItemModel injector = ((DiscoverItemModel) resolveComponent());
            GripLiveCreateStreamingFragment fragment = ((GripLiveCreateStreamingFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is still null and the check passes. Later, the wrapper's
        // activity must be the one passed in, or checkState throws with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context!" + " Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            DiscoverItemModel injector = ((DiscoverItemModel) resolveComponent());
            GripLiveCreateStreamingFragment fragment = ((GripLiveCreateStreamingFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix flag still false, its default until initContextWrapper
        // sets it, callers get null instead of a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // The superclass factory is handed to Hilt, and the factory Hilt returns from it serves
        // this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    @Override
    public final Object generatedComponent() {
        return resolveComponent();
    }

    public final Object resolveComponent() {
        // Lazily creates the component manager with double-checked locking.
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
    public final LayoutInflater onGetLayoutInflater(Bundle arguments) {
        LayoutInflater inflater = super.onGetLayoutInflater(arguments);
        // The clone carries a wrapper of the inflater's context tied to this fragment, so views
        // inflated through it see the fragment-scoped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper. disableGetContextFix is captured once, at that
        // moment.
        if (contextWrapper == null) {
            // Uses super.getContext rather than this class's override, because the override calls
            // initContextWrapper and would recurse.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
