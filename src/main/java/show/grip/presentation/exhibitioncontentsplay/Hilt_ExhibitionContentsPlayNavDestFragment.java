/*
 * Attaches the content-playback fragment to Hilt's fragment component and injects it as an
 * ExhibitionContentsPlayNavDestFragment the first time it attaches. Both onAttach overloads build
 * the component-wrapped context, then inject through ExhibitionContentsPlayInjector only while
 * injected is false. generatedComponent lazily creates one FragmentComponentManager under a lock.
 * The shared componentContext backs getContext and the layout inflater, and the default view-model
 * factory is routed through Hilt.
 */
package show.grip.presentation.exhibitioncontentsplay;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.contentplay.ContentsPlayFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import exhibition.ExhibitionContentsPlayInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ExhibitionContentsPlayNavDestFragment extends ContentsPlayFragment implements GeneratedComponentManager<Object> {

    /**
     * Lazily built wrapper around the base context that carries the fragment component; once
     * non-null it is never replaced.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Read outside the lock, so it must be volatile for the double-checked creation in
     * generatedComponent to be correct.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injection: it is set before the inject call, so a later attach returns early without
     * injecting again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ExhibitionContentsPlayInjector) generatedComponent()).injectExhibitionContentsPlayNavDest((ExhibitionContentsPlayNavDestFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Throws if the fragment is attached again to a different activity than the one its
        // existing wrapper belongs to; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ExhibitionContentsPlayInjector) generatedComponent()).injectExhibitionContentsPlayNavDest((ExhibitionContentsPlayNavDestFragment) this);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Rewraps the inflater's context with this fragment, so layouts inflated here use the
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, alongside the wrapper, from the base context at first
            // initialization.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // A detached fragment has no context unless the fix is disabled.
        if (context == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited default factory, so view models obtained
        // without an explicit factory come from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
