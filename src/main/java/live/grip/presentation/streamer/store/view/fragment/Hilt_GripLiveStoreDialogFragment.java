/*
 * Gives a GripLiveDialogFragment subclass a Hilt fragment component. The first attach builds a
 * context wrapper from the host context and, guarded by injected, resolves the component once. The
 * Activity overload first checks that a re-attach uses the same activity. A
 * FragmentComponentManager created lazily under componentLock serves both resolveComponent and
 * generatedComponent, while getContext, onGetLayoutInflater and the view model factory return Hilt
 * wrappers of what the dialog fragment superclass provides.
 */
package live.grip.presentation.streamer.store.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.tags.Tag;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import live.grip.presentation.base.view.GripLiveDialogFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_GripLiveStoreDialogFragment<VIEW_BINDING extends ViewBinding> extends GripLiveDialogFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {
    /**
     * Guards the component lookup so that the two onAttach overloads perform it once between them.
     */
    public boolean injected;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Created on demand by resolveComponent, and volatile so the unlocked read there is sound.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_GripLiveStoreDialogFragment() {
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // The flag is raised before the lookup, so any later attach on this instance skips it.
            injected = true;
            Tag injector = ((Tag) resolveComponent());
            GripLiveStoreDialogFragment fragment = ((GripLiveStoreDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to this activity, or checkState throws. On
        // the first attach no wrapper exists and the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context!" + " Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Tag injector = ((Tag) resolveComponent());
            GripLiveStoreDialogFragment fragment = ((GripLiveStoreDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned while the fragment lacks a host context and the fix flag is false.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Hilt wraps the superclass's default factory, and the result is used for this fragment's
        // view models.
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
        // The cloned inflater uses a context that wraps the inflater's own context for this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Built once. disableGetContextFix is fixed from the context seen at that first call.
        if (contextWrapper == null) {
            // The context is read via super, since this class's getContext would call
            // initContextWrapper again.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
