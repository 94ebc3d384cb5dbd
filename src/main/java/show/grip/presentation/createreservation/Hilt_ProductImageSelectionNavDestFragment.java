/*
 * Builds a web-flow fragment whose first attach passes it to handleProductImageSelection on the
 * Hilt component, cast to ProductImageSelectionNavDestHandler. One FragmentComponentManager,
 * created lazily under a lock, supplies that component. initContextWrapper caches a wrapper, and
 * getContext returns it. The inflater and the ViewModel factory are also routed through Hilt.
 */
package show.grip.presentation.createreservation;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.fullscreen.WebFlowFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.reservation2.ProductImageSelectionNavDestHandler;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProductImageSelectionNavDestFragment extends WebFlowFragment implements GeneratedComponentManager<Object> {
	
	public ContextWrapper contextWrapper;
	public boolean disableGetContextFix;
	/**
	 * Volatile because generatedComponent reads it outside componentManagerLock.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;
	
	public Hilt_ProductImageSelectionNavDestFragment() {}
	
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		// The flag is set before the handler runs, so handleProductImageSelection is called once
		// per instance whichever onAttach overload comes first.
		if (!injected) {
			injected = true;
			((ProductImageSelectionNavDestHandler) generatedComponent()).handleProductImageSelection((ProductImageSelectionNavDestFragment) this);
		}
	}
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// Fails only when a wrapper from an earlier attach leads to an activity other than the one
		// passed in.
		Preconditions.checkArgument(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			((ProductImageSelectionNavDestHandler) generatedComponent()).handleProductImageSelection((ProductImageSelectionNavDestFragment) this);
		}
	}
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
		// The inflater gets its own wrapper built around its existing context, not the cached
		// contextWrapper.
		return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
	}
	
	public final void initContextWrapper() {
		if (contextWrapper == null) {
			// Calls super.getContext because getContext calls back into this method. After the
			// first run, both fields stay fixed.
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	// Surround the returned Context by the Hilt Fragment Context.
	@Override
	public final Context getContext() {
		// A null base context yields null unless the flag came back true at init, in which case
		// the already cached wrapper is returned.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				// The second null test runs under the lock, so only one manager is ever stored.
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
}
