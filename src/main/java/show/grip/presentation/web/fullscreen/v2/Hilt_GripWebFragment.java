/*
 * Attaches a dependency-injection component to a web-flow fragment. On attach it wraps the host
 * context once and injects the fragment once through the component from generatedComponent().
 * getContext and the layout inflater hand out that wrapped context, so views reach the same
 * component. The component manager is created lazily under lock, and the wrapper and injected flag
 * are kept for reuse.
 */
package show.grip.presentation.web.fullscreen.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import components.ComponentSource;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import injection.GripWebFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GripWebFragment extends WebFlowFragmentV2 implements ComponentSource {

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that super.getContext() already holds the host context when
        // the wrapper is built.
        ensureContextWrapper();
        // The flag stops a second injection if both onAttach overloads run for the same attach.
        if (!injected) {
            injected = true;
            ((GripWebFragmentInjector) generatedComponent()).injectGripWebFragment((GripWebFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A later attach must come from the same activity as the existing wrapper; otherwise the
        // check fails and the fragment is not re-injected.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((GripWebFragmentInjector) generatedComponent()).injectGripWebFragment((GripWebFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Once the fragment is detached, returns null instead of the cached wrapper, unless the
        // fix flag read at wrapping time disabled this.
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
        // Double-checked locking: the volatile field lets other threads see a manager published
        // inside the lock, so only one is created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapped context instead of the plain host context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
