/*
 * Builds a web-flow fragment that, on its first attach, passes itself to
 * navigateToProductSelection on the Hilt component, cast to ProductSelectionNavigator. That
 * component comes from one FragmentComponentManager built lazily under componentManagerLock.
 * initContextWrapper makes the fragment's wrapper once, and getContext returns it.
 * onGetLayoutInflater wraps the inflater's own context, and the default ViewModel factory goes
 * through Hilt.
 */
package show.grip.presentation.createlivecast;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.fullscreen.WebFlowFragment;

import app.nav.productselection.ProductSelectionNavigator;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProductSelectionNavDestFragment extends WebFlowFragment implements GeneratedComponentManager<Object> {
	
	public ContextWrapper contextWrapper;
	public boolean disableGetContextFix;
	public volatile FragmentComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;
	
	public Hilt_ProductSelectionNavDestFragment() {}
	
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		// injected is set before the call, so navigateToProductSelection runs once per instance,
		// whichever onAttach overload reaches this point first.
		if (!injected) {
			injected = true;
			((ProductSelectionNavigator) generatedComponent()).navigateToProductSelection((ProductSelectionNavDestFragment) this);
		}
	}
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// Rejects only a repeat attach whose wrapper resolves to a different activity. With no
		// wrapper yet, the check passes.
		Preconditions.checkArgument(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			((ProductSelectionNavigator) generatedComponent()).navigateToProductSelection((ProductSelectionNavDestFragment) this);
		}
	}
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get a wrapper around the inflater's context, requested from
		// FragmentComponentManager on every call, not the wrapper cached in contextWrapper.
		return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
	}
	
	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Sampled once, alongside the wrapper, and then fixed for the life of this instance.
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	// Surround the returned Context by the Hilt Fragment Context.
	@Override
	public final Context getContext() {
		// The flag can only be true after an init, so when the base context is null and the flag
		// is true, the cached wrapper is returned instead of null.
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
				// Rechecked under the lock so that only the first of several racing callers
				// creates the manager.
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
}
