/*
 * Base class that wires the NotificationSettingsKeywordNavDestFragment subclass into its fragment
 * component on top of NavDestFragment. When attached through either overload, it attaches the
 * superclass and creates a context wrapper for this fragment. On the first pass it casts the
 * lazily created component to NotificationSettingsKeywordInjector and calls injectInto. The
 * wrapper is then returned by getContext and used to clone the layout inflater. View models are
 * served by a factory built around the superclass default.
 */
package show.grip.presentation.notificationsettings.keyword;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import notificationsettings.keyword.NotificationSettingsKeywordInjector;

public abstract class Hilt_NotificationSettingsKeywordNavDestFragment<T extends ViewBinding> extends NavDestFragment<T>
        implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    /**
     * Used only to guard creation of componentManager in generatedComponent.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injection runs once per instance even if both overloads fire during the same attach.
        if (!injected) {
            injected = true;
            ((NotificationSettingsKeywordInjector) generatedComponent()).injectInto((NotificationSettingsKeywordNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a different activity fails here; the first attach passes since
        // componentContext is still null.
        Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        +
        "should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((NotificationSettingsKeywordInjector) generatedComponent()).injectInto((NotificationSettingsKeywordNavDestFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            // Read once, alongside the wrapper, from the base context available at that time.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper componentContext;

    @Override
    public final Context getContext() {
        // Without a base context the wrapper is only handed out when the context check allows it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public boolean disableGetContextFix;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment rather than the plain inflater
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates one manager: the outer check avoids locking after creation, and the inner
        // one stops a racing thread from making a second.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
