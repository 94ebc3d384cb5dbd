/*
 * Hands this fragment to its dependency component once, through
 * FeedStoryListListener.onStoryListShown, and routes its context through a wrapper tied to the
 * fragment. On the first attach, initializeContext wraps the host context, and later getContext
 * calls and layout inflaters go through wrappers bound to this fragment. generatedComponent
 * creates a FragmentComponentManager lazily under a lock. Both onAttach overloads use that same
 * manager for the hand-off.
 */
package co.dalleno.feed.ui.storylist.fragment;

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

import app.feed5.FeedStoryListListener;

public abstract class Hilt_FeedStoryListFragment extends Fragment implements GeneratedComponentManager<Object> {

	/**
	 * Set once by initializeContext and never cleared here, so after detach it still holds the
	 * first host's wrapper.
	 */
	public ContextWrapper componentContext;

	public boolean disableGetContextFallback;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * Guards the one-time hand-off. The androidx onAttach(Context) can call onAttach(Activity), so
	 * both overloads may run on one attach.
	 */
	public boolean injected = false;

	public Hilt_FeedStoryListFragment() {
		super();
	}

	@ContentView
	public Hilt_FeedStoryListFragment(@LayoutRes int contentLayoutId) {
		super(contentLayoutId);
	}

	@Deprecated
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// A second attach to a different activity fails here, because the cached wrapper still
		// points at the first one.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
				+ " should not be retained."
				);
		initializeContext();
		if (!injected) {
			injected = true;
			((FeedStoryListListener) generatedComponent()).onStoryListShown((FeedStoryListFragment) this);
		}
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initializeContext();
		if (!injected) {
			injected = true;
			((FeedStoryListListener) generatedComponent()).onStoryListShown((FeedStoryListFragment) this);
		}
	}

	public final void initializeContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// Example: before attach, super is null and the flag is still false, so null is returned.
		// Once attached, the cached wrapper is returned.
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
		return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			// The volatile field lets later readers skip the lock, and the second check stops two
			// threads from building two managers.
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
}
