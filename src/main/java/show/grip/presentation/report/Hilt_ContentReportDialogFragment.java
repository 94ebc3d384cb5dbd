/*
 * Supplies the content report dialog with a Hilt-wrapped context and a single injection, on top of
 * NavDestDialogFragment. On attach the context wrapper is built once. The component from
 * generatedComponent, cast to ContentReportCallback, then gets this dialog through
 * bindContentReport. The wrapper backs getContext and each inflater from onGetLayoutInflater,
 * while the default view model factory goes through Hilt's fragment factory.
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

import app.shopping.scroll.ContentReportCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

// Hilt base class: wraps the fragment context and injects the dialog on its first attach.
public abstract class Hilt_ContentReportDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built once and never cleared, so it keeps pointing at the first host's context.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards the bindContentReport call so it runs once per instance, whichever onAttach overload
     * fires first.
     */
    public boolean injected = false;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ContentReportCallback) generatedComponent()).bindContentReport((ContentReportDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = contextWrapper;
        // Reattaching to a different activity while the old wrapper survives fails this state
        // check with the given message.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ContentReportCallback) generatedComponent()).bindContentReport((ContentReportDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: with super.getContext() null and the fix enabled, null comes back; with the fix
        // disabled and a wrapper built, that wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Fast path skips the lock once the manager exists; the lock covers only first creation.
        if (componentManager == null) {
            final Object obj = componentLock;
            synchronized (obj) {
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
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Both callers reach the first build only with a non-null base context: onAttach calls
            // this after super.onAttach, and getContext returns null first.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
