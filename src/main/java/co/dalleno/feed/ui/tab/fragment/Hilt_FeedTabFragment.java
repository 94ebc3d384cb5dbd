/*
 * Ties this tab fragment to its dependency component. On the first attach it wraps the host
 * context, obtains the component and passes this fragment, cast to FeedTabFragment, to
 * FeedTabCallback.onFeedTabReady. getContext, onGetLayoutInflater and the default ViewModel
 * factory all route through wrappers bound to this fragment. A FragmentComponentManager, built
 * lazily in generatedComponent, supplies the component.
 */
package co.dalleno.feed.ui.tab.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.feed.listener.FeedTabCallback;

public abstract class Hilt_FeedTabFragment extends Fragment implements GeneratedComponentManager<Object> {

	public ContextWrapper componentContext;

	public boolean disableGetContextFallback;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public Hilt_FeedTabFragment() {
		super();
	}

	/**
	 * The layout id goes to the Fragment constructor, which inflates it as the default view.
	 */
	@ContentView
	public Hilt_FeedTabFragment(@LayoutRes int contentLayoutId) {
		super(contentLayoutId);
	}

	@Deprecated
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
				+ " should not be retained."
				);
		initializeContext();
		if (!injected) {
			// The flag is set before the call, so if the cast or onFeedTabReady throws, a later
			// attach will not retry it.
			injected = true;
			((FeedTabCallback) generatedComponent()).onFeedTabReady((FeedTabFragment) this);
		}
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initializeContext();
		if (!injected) {
			injected = true;
			((FeedTabCallback) generatedComponent()).onFeedTabReady((FeedTabFragment) this);
		}
	}

	/**
	 * The body runs only while componentContext is null, so the wrapper and the flag are both
	 * fixed by the context present at the first call.
	 */
	public final void initializeContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// When the flag read at first init is true, a detached fragment keeps returning its old
		// wrapper instead of null.
		if (super.getContext() == null && !disableGetContextFallback) {
			return null;
		}
		initializeContext();
		return componentContext;
	}

	@NonNull
	@Override
	public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning keeps the base inflater's settings while swapping in a context wrapper built
		// around it with this fragment.
		return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The superclass factory is passed on as the one Hilt's fragment factory delegates to.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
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
