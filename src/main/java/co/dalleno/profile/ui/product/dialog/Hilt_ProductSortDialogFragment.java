/*
 * Adds Hilt wiring to a sort dialog built on AppCompatDialogFragment. Attaching creates one
 * context wrapper bound to the fragment and, the first time, builds the fragment component and
 * casts it to ComposeMarker. getContext and onGetLayoutInflater hand out the wrapper, and
 * getDefaultViewModelProviderFactory layers Hilt's factory over the superclass one.
 * generatedComponent creates its manager lazily and at most once.
 */
package co.dalleno.profile.ui.product.dialog;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import sortdialog.ComposeMarker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProductSortDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component is requested, so a failing cast still leaves the flag true and a
     * later attach will not retry.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The casts throw ClassCastException if the component is not a ComposeMarker or this is
        // not a ProductSortDialogFragment. getClass throws NullPointerException if the component
        // is null.
        ComposeMarker composeMarker = (ComposeMarker) generatedComponent();
        ProductSortDialogFragment productSortDialogFragment = (ProductSortDialogFragment) this;
        composeMarker.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Matching activities are required because the wrapper from the first attach is kept; a
        // different activity throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ComposeMarker composeMarker = (ComposeMarker) generatedComponent();
        ProductSortDialogFragment productSortDialogFragment = (ProductSortDialogFragment) this;
        composeMarker.getClass();
    }

    public Hilt_ProductSortDialogFragment() {
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second null check under componentLock keep this to one
        // FragmentComponentManager per fragment, even if threads race.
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
        // Example: before any attach, super.getContext() is null and disableGetContextFix is still
        // false, so null comes back and no wrapper is built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Created once; disableGetContextFix records whether the base context disabled the getContext fix at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
