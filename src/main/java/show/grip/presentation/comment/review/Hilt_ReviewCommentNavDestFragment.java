package show.grip.presentation.comment.review;

import checks.StateChecks;

import app.functional.ReviewCommentNavDestInjector;

import components.ComponentHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodels.ViewModelFactories;

import contexts.ContextChecks;

import bindings.LayoutBinding;

/**
 * Injection base for ReviewCommentNavDestFragment over NavDestFragment. Its final hooks guarantee
 * context wrapping and a single injection.
 */
public abstract class Hilt_ReviewCommentNavDestFragment<T extends LayoutBinding> extends NavDestFragment<T> implements ComponentHolder {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Injection happens at most once per instance, whichever onAttach overload runs first.
        if (!injected) {
            injected = true;
            ((ReviewCommentNavDestInjector) generatedComponent()).inject((ReviewCommentNavDestFragment) this);
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
        // On a later attach the stored wrapper must point to the same activity, otherwise the
        // state check fails.
        StateChecks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((ReviewCommentNavDestInjector) generatedComponent()).inject((ReviewCommentNavDestFragment) this);
        }
    }



    @Override
    public final Context getContext() {
        // While detached, with no Hilt context recorded, this returns null the way an ordinary
        // fragment does.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The (Hilt) component holding the dependencies.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager lazily. Removing volatile or the inner check
        // could let two threads each create one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        // Only the first call creates the wrapper and records whether the base context is a Hilt
        // context.
        if (fragmentContextWrapper == null) {
            Context context = super.getContext();
            fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            isHiltContext = ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive a wrapper tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }


}
