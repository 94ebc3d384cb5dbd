/*
 * Connects the hands-up result fragment to Hilt on top of GameResultBindingFragment. On attach it
 * wraps the host context, lazily builds a FragmentComponentManager and, once, casts the component
 * to HandsUpResultListener and passes the fragment to onHandsUpResult. The wrapped context is what
 * getContext and the layout inflater expose, and ViewModels are made by Hilt's fragment factory.
 */
package show.grip.presentation.gameresult.handsup;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.handsup.HandsUpResultListener;

import show.grip.presentation.gameresult.common.GameResultBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_HandsUpResultFragment<T extends ViewDataBinding> extends GameResultBindingFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards the onHandsUpResult call, since both onAttach overloads can fire for the same attach.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before the component so the component sees a context bound to
        // this fragment.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((HandsUpResultListener) generatedComponent())
                .onHandsUpResult((HandsUpResultFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, the activity found behind it must be the new one; a
        // different activity means a retained fragment and fails the check.
        Preconditions.checkArgument(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((HandsUpResultListener) generatedComponent())
                .onHandsUpResult((HandsUpResultFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With the base context gone after detach, this gives null unless the fix flag is
        // disabled, when the earlier wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The lock ensures one manager, and the volatile read lets the fast path skip locking once
        // it is set.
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
        // The clone keeps the inflater's settings but swaps in a fragment-bound wrapper for
        // inflated views.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
