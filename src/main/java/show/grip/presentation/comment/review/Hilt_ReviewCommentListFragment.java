/*
 * Supplies a review comment list fragment with its dependencies via Hilt. Each onAttach overload
 * ensures the fragment-bound context wrapper exists and lazily obtains the component from a
 * FragmentComponentManager. It then calls inject once, casting the component to
 * ReviewCommentListInjector and this to ReviewCommentListFragment. The same wrapper and component
 * back getContext, layout inflation and ViewModel creation.
 */
package show.grip.presentation.comment.review;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.comment.CommentListFragment;

import app.functional.ReviewCommentListInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ReviewCommentListFragment extends CommentListFragment implements GeneratedComponentManager<Object> {
    /**
     * Assigned once by initContext and kept, so a later attach can be checked against the first
     * host activity.
     */
    public ContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both attach overloads, so inject runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ReviewCommentListInjector) generatedComponent()).inject((ReviewCommentListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // On first attach the captured wrapper is null and the check passes. Afterwards the
        // activity found behind it must be the same object as the new activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((ReviewCommentListInjector) generatedComponent()).inject((ReviewCommentListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the flag is still false and the host context null, so null is returned and
        // no wrapper is built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer null check skips the lock on later calls. The inner one prevents two threads
        // from each creating a manager.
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
        // Cloning with a wrapper of the inflater's context makes inflated views see this
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // The wrapper and disableGetContextFix are set once, and later calls are no-ops.
        if (fragmentContextWrapper == null) {
            // Uses super.getContext() so the getContext override here, which calls initContext, is
            // not re-entered.
            Context context = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
