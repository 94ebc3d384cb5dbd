/*
 * Gives BelraVexNavDestFragment dependency injection on first attach. It builds a
 * FragmentComponentManager lazily, casts its component to BelraVexNavDestInjector and injects the
 * fragment. It caches a component-aware ContextWrapper created from the host context, and
 * getContext and the layout inflater return or use that wrapper. The injected flag and the cached
 * wrapper are shared by both onAttach overloads, so whichever runs first does the work and the
 * other skips it.
 */
package show.grip.presentation.settings.guest.view;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.nav.guest.BelraVexNavDestInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for BelraVexNavDestFragment only, extending Fragment directly; the injection cast
 * fails for any other subclass.
 */
public abstract class Hilt_BelraVexNavDestFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Written once under componentLock and read without it; volatile makes that unlocked read see
     * a finished object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true after detach, so a re-attached instance is never injected twice.
     */
    public boolean injected = false;

    public Hilt_BelraVexNavDestFragment() {
    }

    /**
     * Lets a subclass pass a layout resource to Fragment, which inflates it as the fragment's
     * view.
     */
    public Hilt_BelraVexNavDestFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // In one attach, Fragment.onAttach(Context) calls onAttach(Activity) when hosted by an
        // activity; this flag makes only the first of the two run the injector.
        if (!this.injected) {
            this.injected = true;
            ((BelraVexNavDestInjector) generatedComponent()).inject((BelraVexNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists for a different activity, as
        // happens when an instance is attached again to a new host.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BelraVexNavDestInjector) generatedComponent()).inject((BelraVexNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null while detached unless disableGetContextFix was set on first wrapper build.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Builds the wrapper on demand if a caller asks before onAttach has run
        // initContextWrapper.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Null on first use; only the thread holding componentLock creates the manager, and
        // everyone else reuses it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context at the same moment and never refreshed.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the inflater's context, so inflated views can reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
