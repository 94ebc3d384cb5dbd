/*
 * Adds Hilt wiring to a plain androidx Fragment for notification settings, and on the first attach
 * it injects this instance through SettingsNavDestInjector.inject. Either onAttach overload first
 * makes sure a context wrapper bound to this fragment exists, then injects if the injected flag is
 * still false. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory expose that
 * wrapper and Hilt's view model factory to the rest of the fragment.
 */
package co.dalleno.notification.ui.settings.user.view.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import settingsnav.SettingsNavDestInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_NotificationSettingsNavDestFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_NotificationSettingsNavDestFragment() {
    }

    /**
     * Passes the layout id to Fragment, whose default onCreateView inflates that layout.
     */
    public Hilt_NotificationSettingsNavDestFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Returning early keeps injection to one time per instance. The cast of this throws
        // ClassCastException unless the instance is a NotificationSettingsNavDestFragment.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SettingsNavDestInjector) generatedComponent()).inject((NotificationSettingsNavDestFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Rejects re-attachment to a different activity with IllegalStateException, since the
        // wrapper built on the first attach would still point at the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SettingsNavDestInjector) generatedComponent()).inject((NotificationSettingsNavDestFragment) this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Only the first call builds anything, so the wrapper and flag reflect the base context
        // seen at that moment. getContext never reaches this with a null base context unless the
        // wrapper already exists, because the flag can only become true after creation.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
