/*
 * Base class that injects the NoticeWebFragment subclass through NoticeWebComponent on top of
 * GripWebFragment. Both onAttach overloads attach the superclass and set up a context wrapper
 * bound to this fragment. They then call inject, which checks the injected flag so the component
 * is asked only once. getContext and the cloned layout inflater both hand out that wrapper.
 */
package show.grip.presentation.notice;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import noticeweb.NoticeWebComponent;

import show.grip.presentation.web.fullscreen.GripWebFragment;

public abstract class Hilt_NoticeWebFragment extends GripWebFragment {
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach because no wrapper exists yet; after that it requires the wrapper
        // to lead back to this same activity.
        Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        +
        "should not be retained.");
        initComponentContext();
        inject();
    }

    public Hilt_NoticeWebFragment() {}

    /**
     * Runs its body only while componentContext is null, so the wrapper and the flag are both
     * fixed by the first attach.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper componentContext;

    @Override
    public final Context getContext() {
        // Without a base context the wrapper is only handed out when the context check allows it.
        if (super.getContext() == null && !disableGetContextFix) {
            // Example: with the flag false and the host gone this gives null; with the flag true
            // it returns the wrapper kept from the earlier attach.
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public boolean disableGetContextFix;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((NoticeWebComponent) generatedComponent()).inject((NoticeWebFragment) this);
        }
    }
}
