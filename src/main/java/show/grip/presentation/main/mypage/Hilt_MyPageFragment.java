/*
 * Joins this fragment to a Hilt component. On the first attach it wraps the host context, lazily
 * builds a FragmentComponentManager and passes the fragment to MyPageActionHandler.onAction once
 * per instance. Both onAttach overloads share the contextWrapper and injected state, so only the
 * first call does the work. getContext and onGetLayoutInflater then hand out the wrapped context.
 */
package show.grip.presentation.main.mypage;

import dagger.hilt.internal.Preconditions;

import app.mypage.listener.MyPageActionHandler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyPageFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created by ensureContextWrapper on first need and reused afterwards.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * The flag is set before the component is called, so a second onAttach overload in the same
     * attach skips onAction.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // Calling super first lets super.getContext() return the host before the wrapper is built
        // from it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MyPageActionHandler) generatedComponent()).onAction((MyPageFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // A retained fragment reattached to another activity fails here, because the existing
        // wrapper still points at the old activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MyPageActionHandler) generatedComponent()).onAction((MyPageFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: the fragment is detached and the flag was never read, so disableGetContextFix
        // is false and the result is null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's default factory is handed to Hilt's fragment factory, which wraps it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by componentLock.
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check stops two threads that both passed the outer check from
                // each creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The null guard means later calls keep the first wrapper even if super.getContext()
            // changes.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper tied to this fragment, so inflated views see that wrapper as
        // their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
