/*
 * Connects a GripLiveFragment subclass to a Hilt fragment component. Attaching creates one context
 * wrapper from the host context and resolves the component a single time, guarded by injected. The
 * Activity overload of onAttach also rejects a re-attach to a different activity. The lazily
 * created FragmentComponentManager backs both resolveComponent and generatedComponent, and
 * getContext, onGetLayoutInflater and the view model factory hand out Hilt-wrapped versions of the
 * superclass values.
 */
package live.grip.presentation.streamer.permission.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.marker3.Marker;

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

public abstract class Hilt_GripLiveStreamerPermissionFragment<VIEW_BINDING extends ViewBinding> extends GripLiveFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {
    /**
     * Shared by both onAttach overloads, so when both run for one attach, only the first resolves
     * the component.
     */
    public boolean injected;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only as the monitor for creating componentManager, so concurrent first calls create a
     * single manager.
     */
    public final Object componentLock = new Object();

    public Hilt_GripLiveStreamerPermissionFragment() {
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // Set before resolveComponent runs, so a nested or repeated attach does not reach this
            // block again.
            injected = true;
            Marker injector = ((Marker) resolveComponent());
            GripLiveStreamerPermissionFragment fragment = ((GripLiveStreamerPermissionFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check is skipped while no wrapper exists. Once one does, attaching to an activity
        // other than the one it wraps fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context!" + " Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Marker injector = ((Marker) resolveComponent());
            GripLiveStreamerPermissionFragment fragment = ((GripLiveStreamerPermissionFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before the host context exists, unless the fix flag recorded at the first
        // initContextWrapper call is true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Hilt receives the superclass's default factory and returns the factory used for this
        // fragment's view models.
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
        // The returned inflater is a clone whose context wraps the original inflater's context for
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Built once. Later calls keep the first wrapper and the disableGetContextFix value taken
        // with it.
        if (contextWrapper == null) {
            // This reads the host context through super, since this class's getContext calls back
            // into initContextWrapper.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
