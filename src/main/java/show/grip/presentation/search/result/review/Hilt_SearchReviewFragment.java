/*
 * Hilt base class for SearchReviewFragment that wires the fragment to a FragmentComponentManager
 * and injects it once when it attaches. onAttach builds a ContextWrapper from the base context. It
 * then casts the lazily created component to SearchReviewComponent and passes the fragment to its
 * inject method. getContext and the layout inflater both hand out that same wrapper. ViewModels
 * are created through Hilt's fragment factory. getContext returns null until an attach has
 * supplied a base context.
 */
package show.grip.presentation.search.result.review;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.review.actions.SearchReviewComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.LayoutBinding;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_SearchReviewFragment<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created at most once, in generatedComponent under componentLock; volatile so the unlocked
     * first read sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Both onAttach overloads reach this block for one attach; the flag keeps the component's
        // inject call to one per instance, whichever overload gets here first.
        if (!injected) {
            injected = true;
            ((SearchReviewComponent) generatedComponent()).
            inject((SearchReviewFragment) this);
        }
    }

    public final void inject() {
        if (contextWrapper == null) {
            Context applicationContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(applicationContext, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach disableGetContextFix is still false, so a missing base context
        // gives null; after a detach with the flag true, the wrapper built at attach is returned
        // instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity; re-attaching
        // the fragment to another activity fails this check rather than keeping a wrapper around
        // the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((SearchReviewComponent) generatedComponent()).
                    inject((SearchReviewFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips the lock once the manager exists, and the second test inside the
        // lock stops two threads from each creating a manager.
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
