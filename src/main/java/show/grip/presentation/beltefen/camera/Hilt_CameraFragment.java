/*
 * Connects a binding fragment to Hilt's fragment component, so its context, layout inflater and
 * default view-model factory come from that component. The two onAttach overloads rebuild nothing
 * once componentContext exists and run the first-attach component lookup once, guarded by
 * injected. generatedComponent creates its FragmentComponentManager lazily under a lock.
 * initializeComponentContext sets componentContext and disableGetContextFix together, and
 * getContext and onGetLayoutInflater read them.
 */
package show.grip.presentation.beltefen.camera;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.binding3.ViewBinder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_CameraFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Base context wrapped with the fragment component; it stays null until the first attach or
     * context request, then is reused for the fragment's lifetime.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Volatile plus componentManagerLock make the check, lock, check sequence in
     * generatedComponent create exactly one manager even under concurrent calls.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flips to true on the first attach, so the component lookup below runs once even if both
     * onAttach overloads are called.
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
        // Nothing is injected here; only the component and fragment types are checked.
        ViewBinder component = (ViewBinder) generatedComponent();
        CameraFragment fragment = (CameraFragment) this;
        component.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Reattaching to a different activity fails here: an existing wrapper must resolve to the
        // same activity, or checkState throws with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Nothing is injected here; only the component and fragment types are checked.
        ViewBinder component = (ViewBinder) generatedComponent();
        CameraFragment fragment = (CameraFragment) this;
        component.getClass();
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
        // Clones the framework inflater over a wrapper tied to this fragment, so inflated views
        // resolve against the fragment's component instead of the activity's.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once together with the wrapper; getContext consults it to decide whether a
            // detached fragment still returns the wrapper.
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
        // Hilt's fragment factory wraps the superclass default, so view models created without an
        // explicit factory are built through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
