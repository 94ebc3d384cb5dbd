/*
 * Provides the Hilt plumbing for a GripLiveFragment subclass. Attaching builds a context wrapper
 * from the host context once and looks up the component once, the injected flag guarding the
 * lookup across both onAttach overloads. The Activity overload refuses a re-attach to another
 * activity. The component comes from a FragmentComponentManager that resolveComponent creates
 * lazily with a lock, and generatedComponent also uses it. getContext, onGetLayoutInflater and the
 * view model factory return Hilt wrappers of the superclass values.
 */
package live.grip.presentation.streamer.statistics.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import streaming.StreamingComponent;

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

public abstract class Hilt_GripLiveStreamingStatisticsFragment<VIEW_BINDING extends ViewBinding> extends GripLiveFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {
    /**
     * False after construction and true from the first attach on, so both overloads together
     * perform one lookup.
     */
    public boolean injected;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile because resolveComponent reads it once without the lock before deciding to create
     * it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_GripLiveStreamingStatisticsFragment() {
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // Setting the flag before the lookup keeps a repeated attach from entering this block.
            injected = true;
            StreamingComponent injector = ((StreamingComponent) resolveComponent());
            GripLiveStreamingStatisticsFragment fragment = ((GripLiveStreamingStatisticsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet. Otherwise the wrapped activity must match this one,
        // or an IllegalStateException carrying this message is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context!" + " Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            StreamingComponent injector = ((StreamingComponent) resolveComponent());
            GripLiveStreamingStatisticsFragment fragment = ((GripLiveStreamingStatisticsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or once the host context is gone, this gives null unless the fix flag was
        // found true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // The default factory from the superclass is handed to Hilt, which returns the factory the
        // fragment's view models come from.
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
        // cloneInContext gives a new inflater whose context wraps the original one for this
        // fragment, leaving the original unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // The first call wins. Neither the wrapper nor disableGetContextFix is refreshed afterwards.
        if (contextWrapper == null) {
            // The host context is taken through super, because this class's getContext calls
            // initContextWrapper and would loop.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
