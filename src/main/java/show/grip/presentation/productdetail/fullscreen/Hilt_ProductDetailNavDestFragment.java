/*
 * Injects the full-screen product detail destination through Hilt once it attaches to a host.
 * Attach builds a cached context wrapper around the host context and pulls a per-fragment
 * component from a lazily created manager. It casts that component to the destination's injector.
 * getContext, the layout inflater and the view model factory all route through Hilt's fragment
 * helpers, so subclasses see the wrapped context.
 */
package show.grip.presentation.productdetail.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import productdetailinjection.ProductDetailNavDestFragmentInjector;

import show.grip.presentation.web.fullscreen.WebFlowFragment;

public abstract class Hilt_ProductDetailNavDestFragment extends WebFlowFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Read only when the wrapper is first built, from the base context at that moment. getContext
     * checks it to choose between null and the wrapper after detach.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ProductDetailNavDestFragmentInjector) generatedComponent()).injectProductDetailNavDestFragment((ProductDetailNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Runs after super.onAttach, so super.getContext() already returns the new host when the
        // wrapper is first created.
        initContextWrapper();

        if (!injected) {
            injected = true;
            ((ProductDetailNavDestFragmentInjector) generatedComponent()).injectProductDetailNavDestFragment((ProductDetailNavDestFragment) this);
        }
    }

    public final void initContextWrapper() {

        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Context getContext() {

        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default in as the delegate, so Hilt's fragment factory can fall
        // back to it for view models it does not handle itself.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a component-aware wrapper of the inflater as their
        // context, not the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile, and the locked recheck ensures only one FragmentComponentManager
        // is ever assigned, even under concurrent first calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
