/*
 * Connects LiveUserProfileFragment, a plain androidx Fragment, to Hilt. Attach first builds the
 * fragment's context wrapper through injectIfNeeded. It then hands the fragment once to
 * LiveUserProfileInjector.inject on the component from generatedComponent, whose
 * FragmentComponentManager is created lazily under componentLock. The stored wrapper is what
 * getContext returns and what the layout inflater is cloned with, so code inside the fragment sees
 * a context tied to it.
 */
package show.grip.presentation.dortadex.liveuserprofile;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.liveuser.LiveUserProfileInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LiveUserProfileFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Never reset, so one instance is injected at most once, even if it is attached again.
     */
    public boolean injected = false;
    public boolean disableGetContextFix = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host this gives null, except when the first host's flag turned the fix off; then
        // the kept wrapper comes back while detached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories gets the framework's default factory as the one to fall back on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a context wrapper that leads back to this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // With an Activity host, androidx's onAttach(Context) calls onAttach(Activity) first, so
        // injection usually runs there and the injected check here is skipped.
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((LiveUserProfileInjector) generatedComponent()).inject((LiveUserProfileFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different Activity,
        // for example a kept instance reattached after its Activity was recreated. A first attach
        // passes because the wrapper is still null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((LiveUserProfileInjector) generatedComponent()).inject((LiveUserProfileFragment) this);
        }
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Created once and never replaced, so the first host decides both the wrapper and
            // disableGetContextFix.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Volatile double-checked creation: only the first caller takes the lock and makes the
        // manager, and later calls return its component directly.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
