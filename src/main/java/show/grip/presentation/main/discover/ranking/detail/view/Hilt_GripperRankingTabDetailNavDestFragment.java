/*
 * Gives the ranking detail fragment its dependency component, context and inflater. Either
 * onAttach overload first builds the context wrapper from the base context, then injects once by
 * handing the fragment to the component. generatedComponent lazily builds the
 * FragmentComponentManager that both injection and the wrappers rely on. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default view model factory is routed
 * through Hilt's fragment factory. Subclasses supply only the binding, through createContentView.
 */
package show.grip.presentation.main.discover.ranking.detail.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.view.ViewGroup;

import app.dispatch9.RankingDetailListener;

/**
 * Hilt base of GripperRankingTabDetailNavDestFragment: holds the fragment's component, wraps its context and injects the fragment
 * through the component on the first attach. The screen's view is the binding the fragment's createContentView
 * makes (the base the fragment names stands nowhere: a guess at its one call).
 */
public abstract class Hilt_GripperRankingTabDetailNavDestFragment extends BindingFragment<ViewBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that a thread reading it outside the lock in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /** The screen's view binding. */
    public abstract ViewBinding createContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * Final, so a subclass changes the screen's view only through createContentView, whose result
     * is returned unchanged.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return createContentView(inflater, container);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a different activity would keep a wrapper built on the
        // old one, and the check fails in that case; a first attach, with no wrapper yet, or a
        // reattach to the same activity passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * The flag is set before the component call, so when both onAttach overloads run for one
     * attach, injection still happens once. The cast requires the concrete class to be
     * GripperRankingTabDetailNavDestFragment.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ((RankingDetailListener) generatedComponent()).onRankingDetailNavigate((GripperRankingTabDetailNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
