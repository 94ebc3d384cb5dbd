/*
 * Connects the OX result fragment to Hilt on top of GameResultBindingFragment. Attaching wraps the
 * host context, lazily builds a FragmentComponentManager and, once, casts the component to
 * OxResultCallback and hands the fragment to onOxResult. That wrapped context is returned by
 * getContext and used by the layout inflater, and ViewModels come from Hilt's fragment factory.
 */
package show.grip.presentation.gameresult.ox;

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

import app.gameresult.ox.OxResultCallback;

import show.grip.presentation.gameresult.common.GameResultBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_OxResultFragment<T extends ViewDataBinding> extends GameResultBindingFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * One onAttach overload can run after the other for the same attach; this flag stops a second
     * onOxResult call.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Building the wrapper first gives the component a context tied to this fragment.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OxResultCallback) generatedComponent())
                .onOxResult((OxResultFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity would still hold the old wrapper, so a
        // mismatch fails here.
        Preconditions.checkArgument(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OxResultCallback) generatedComponent())
                .onOxResult((OxResultFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null once the base context is gone, unless the fix is disabled, when the earlier
        // wrapper is returned instead.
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
        // Only one manager is built even under concurrent calls; volatile makes the unlocked check
        // see a complete object.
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
        // Inflated views get a wrapper bound to this fragment, while the clone keeps the base
        // inflater's settings.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Runs its body once; the wrapper and the fix flag then stay fixed.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
