package show.grip.presentation.comment.review;

import checks.StateChecks;

import components.ComponentHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.comment.CommentListFragment;

import app.functional.ReviewCommentListInjector;

import viewmodels.ViewModelFactories;

import contexts.ContextChecks;

/**
 * Base for ReviewCommentListFragment. It injects through ReviewCommentListInjector once per
 * instance.
 */
public abstract class Hilt_ReviewCommentListFragment extends CommentListFragment implements ComponentHolder {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // This guards against injecting twice when both the Context and the Activity onAttach run.
        if (!injected) {
            injected = true;
            ((ReviewCommentListInjector) generatedComponent()).inject((ReviewCommentListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
        // A stored wrapper must resolve to the activity being attached. A different activity means
        // the fragment was kept across hosts, and the check throws.
        StateChecks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((ReviewCommentListInjector) generatedComponent()).inject((ReviewCommentListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, and with no Hilt context, this returns null instead of creating a
        // wrapper.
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

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the locked re-check means only one FragmentComponentManager is
        // ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // The cloned inflater gives inflated views this fragment's wrapped context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void initContext() {
        // The wrapper and isHiltContext are set once, and later calls are no-ops.
        if (fragmentContextWrapper == null) {
            Context context = super.getContext();
            fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            isHiltContext = ContextChecks.isHiltContext(super.getContext());
        }
    }

}
