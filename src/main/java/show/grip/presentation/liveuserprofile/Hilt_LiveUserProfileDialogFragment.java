/*
 * Provides Hilt injection for the live user profile dialog. On attach it wraps the context and
 * then injects the fragment once, through a component that FragmentComponentManager builds lazily.
 * getContext and the layout inflater both hand out wrapped contexts. The default view model
 * factory is replaced by Hilt's fragment factory, which wraps the superclass's factory.
 */
package show.grip.presentation.liveuserprofile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.BindingDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class that injects LiveUserProfileDialogFragment through Hilt (its view model factory) on first
 * attach.
 */
public abstract class Hilt_LiveUserProfileDialogFragment extends BindingDialogFragment<ViewBinding> implements GeneratedComponentManager<Object> {
    /**
     * Volatile and created under double-checked locking on componentLock, so concurrent callers
     * get the same single manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection runs, so any later onAttach skips injecting again.
     */
    public boolean injectionDone = false;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if this attach is to a different activity than the one the existing wrapper was
        // made from. A first attach has no wrapper yet and always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    private void inject() {
        if (!injectionDone) {
            injectionDone = true;
            ((LiveUserProfileDialogFragment_GeneratedInjector) generatedComponent())
                .injectLiveUserProfileDialogFragment((LiveUserProfileDialogFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no base context this returns null, unless the fix is disabled, in which case a
        // wrapper is built instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped for this fragment, so views inflated through
        // it get that wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initContextWrapper() {
        // Built only once, so later calls keep the first wrapper and the first fix flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
