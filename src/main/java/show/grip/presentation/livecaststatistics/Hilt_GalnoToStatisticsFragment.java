/*
 * Ties GalnoToStatisticsFragment, a GripWebFragment, to Hilt without a component manager of its
 * own: generatedComponent is inherited, and inject overrides the superclass's method. Both
 * onAttach overloads build the context wrapper via injectIfNeeded and then call inject. inject
 * passes this fragment once to GalnoToStatisticsCallback.showStatistics. getContext and
 * onGetLayoutInflater return contexts wrapped around this fragment.
 */
package show.grip.presentation.livecaststatistics;

import dagger.hilt.internal.Preconditions;

import app.galnoto.GalnoToStatisticsCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.fullscreen.GripWebFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for GalnoToStatisticsFragment. inject() casts this to that type, so any other subclass
 * fails there.
 */
public abstract class Hilt_GalnoToStatisticsFragment extends GripWebFragment {
    public ContextWrapper contextWrapper;
    /**
     * Defaults to false. inject sets it before calling out and never clears it.
     */
    public boolean injected;
    public boolean disableGetContextFix;

    public Hilt_GalnoToStatisticsFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no host and the first host was not an Activity.
        // disableGetContextFix is never reset, so after such a host the wrapper is still returned
        // once detached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper pointing at this fragment, so views it inflates
        // can reach it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // For an Activity host, androidx's onAttach(Context) reaches onAttach(Activity) first, and
        // inject's flag then makes the call below do nothing.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails with IllegalStateException if a wrapper from an earlier attach belongs to another
        // Activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before showStatistics runs, so an exception there leaves it true and
            // later attaches do not retry.
            this.injected = true;
            ((GalnoToStatisticsCallback) generatedComponent()).showStatistics((GalnoToStatisticsFragment) this);
        }
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
