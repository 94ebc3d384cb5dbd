/*
 * Ties a fragment built on EditRenteNixFragment to a Hilt fragment component, routing its Context,
 * inflater and default ViewModel factory through it. On first attach, through either onAttach
 * overload, it builds the context wrapper and then passes this fragment a single time to the
 * component's onDortaTiaNavigate method. The component manager is created once, under
 * componentLock, and reused by every lookup.
 */
package show.grip.presentation.dortatia;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import app.dortatia.DortaTiaCallback;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.editnonlive.EditRenteNixFragment;

public abstract class Hilt_DortaTiaNavDestFragment extends EditRenteNixFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before the component call, so a second attach skips it.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DortaTiaCallback) generatedComponent()).onDortaTiaNavigate((DortaTiaNavDestFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A second attach must come from the same activity that owns the existing wrapper,
        // otherwise this throws IllegalStateException; with no wrapper yet, any activity passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DortaTiaCallback) generatedComponent()).onDortaTiaNavigate((DortaTiaNavDestFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while the fragment has no host, unless the fix was recorded as disabled;
        // then it hands back the wrapper kept from the last attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips synchronization once the manager
        // exists, and the locked check keeps two threads from each making one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a context wrapper made from the original inflater, so
        // inflated views resolve through this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is made once; disableGetContextFix is set only at that moment.
        if (this.contextWrapper == null) {
            // Reads super.getContext() directly; calling this class's getContext here would call
            // back into initContextWrapper while the wrapper is still null and recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
