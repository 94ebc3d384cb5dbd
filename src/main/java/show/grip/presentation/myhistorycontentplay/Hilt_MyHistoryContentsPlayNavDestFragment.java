/*
 * Base class that layers component injection over ContentsPlayFragment for the
 * MyHistoryContentsPlayNavDestFragment subclass. Attaching runs the superclass first, then makes a
 * context wrapper bound to this fragment. Only on the first attach does it cast the lazily created
 * component to MyHistoryContentsPlayComponent and call injectMyHistoryContentsPlay on the
 * subclass. The wrapper then backs getContext and the inflaters returned by onGetLayoutInflater.
 * getDefaultViewModelProviderFactory returns a factory built over the superclass one.
 */
package show.grip.presentation.myhistorycontentplay;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import historycontentplay.MyHistoryContentsPlayComponent;

import show.grip.presentation.contentplay.ContentsPlayFragment;

public abstract class Hilt_MyHistoryContentsPlayNavDestFragment extends ContentsPlayFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until generatedComponent first runs.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injection so it happens once per instance, however many onAttach calls arrive.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((MyHistoryContentsPlayComponent) generatedComponent()).injectMyHistoryContentsPlay((MyHistoryContentsPlayNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compares the activity behind the existing wrapper with the new one; re-attaching to
        // another activity fails here, while the first attach passes because no wrapper exists
        // yet.
        Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        +
        "should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((MyHistoryContentsPlayComponent) generatedComponent()).injectMyHistoryContentsPlay((MyHistoryContentsPlayNavDestFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            // Taken from the superclass context at the moment the wrapper is first built and never
            // re-read.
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
        // Once the wrapper exists this is a no-op, so the same wrapper is returned on every later
        // call.
        initContextWrapper();
        return componentContext;
    }

    public boolean disableGetContextFix;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate of the returned factory.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
