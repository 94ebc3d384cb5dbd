/*
 * Supplies a GripLiveFragment subclass with a Hilt fragment component. The first attach builds a
 * context wrapper and resolves the component through a FragmentComponentManager that is created
 * lazily under a lock. The injected flag keeps the lookup to one time across both onAttach
 * overloads. The Activity overload also refuses a second attach to a different activity. Context,
 * layout inflater and view model factory requests are answered with Hilt wrappers around the
 * superclass results.
 */
package live.grip.presentation.streamer.product.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.flag.Flag;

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

public abstract class Hilt_GripLiveSelectProductFragment<VIEW_BINDING extends ViewBinding> extends GripLiveFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {
    /**
     * A single flag for both attach paths, so a fragment attached through both overloads resolves
     * its component once.
     */
    public boolean injected;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Null until the first resolveComponent call, and volatile so other threads see it only once
     * it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_GripLiveSelectProductFragment() {
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // The flag flips first, so a second attach, or one nested inside the lookup, skips
            // this block.
            injected = true;
            Flag injector = ((Flag) resolveComponent());
            GripLiveSelectProductFragment fragment = ((GripLiveSelectProductFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach finds no wrapper and passes. A later attach whose activity differs from
        // the wrapped one makes checkState throw.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context!" + " Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Flag injector = ((Flag) resolveComponent());
            GripLiveSelectProductFragment fragment = ((GripLiveSelectProductFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // When the fragment has no host context and the flag is false, null is returned and no
        // wrapper is built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Hilt builds its fragment factory from the superclass's default factory and this
        // fragment.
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
        // After the manager exists, every call goes straight here without taking the lock.
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle arguments) {
        LayoutInflater inflater = super.onGetLayoutInflater(arguments);
        // Views inflated by the clone get a context that wraps the inflater's context for this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Runs its body only once. disableGetContextFix reflects the context present at that first
        // call.
        if (contextWrapper == null) {
            // super.getContext avoids calling this class's override, which would call
            // initContextWrapper again.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
