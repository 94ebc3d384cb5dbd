/*
 * Wraps the text report dialog's context for Hilt and injects it once, on top of
 * NavDestDialogFragment. Whichever onAttach overload runs first creates the context wrapper. It
 * then passes this dialog to bindTextReport on the component, cast to TextReportCallback. That
 * same wrapper is what getContext returns, inflaters from onGetLayoutInflater get a wrapped
 * context, and Hilt's fragment factory wraps the default view model factory.
 */
package show.grip.presentation.report;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.shopping.scroll.TextReportCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

// Hilt base class: wraps the fragment context and injects the dialog on its first attach.
public abstract class Hilt_TextReportDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /**
     * Created at most once, lazily, by generatedComponent; volatile makes its publication visible
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before injecting, so a repeat attach of the same instance never calls
        // bindTextReport again.
        if (!injected) {
            injected = true;
            ((TextReportCallback) generatedComponent()).bindTextReport((TextReportDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = contextWrapper;
        // Compares the activity behind the existing wrapper to the new one; a mismatch means a
        // retained fragment and fails the check.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((TextReportCallback) generatedComponent()).bindTextReport((TextReportDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before the first wrapper build disableGetContextFix is still false, so a missing base
        // context yields null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory in, so Hilt's fragment factory builds on it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            final Object obj = componentLock;
            synchronized (obj) {
                // Re-check under the lock so only one manager is ever assigned.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // The clone, not the superclass inflater, is returned so views inflated here see the
        // wrapped context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
