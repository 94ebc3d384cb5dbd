/*
 * Attaches an image viewer fragment to a Hilt fragment component without field injection. On the
 * first attach it confirms that this object is an ImageViewerFragment and that the component
 * implements ImageViewerEntryPoint. initializeContext caches a wrapper around the host context.
 * getContext, the layout inflater and the ViewModel factory hand out wrappers bound to this
 * fragment. generatedComponent creates one FragmentComponentManager per instance on demand and
 * returns its component.
 */
package co.dalleno.image.viewer.ui;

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

import imageviewer.ImageViewerEntryPoint;

public abstract class Hilt_ImageViewerFragment extends Fragment implements GeneratedComponentManager<Object> {

	/**
	 * Example: the host attaches and wrapper W is stored. After detach, super.getContext() is
	 * null, and getContext returns W only if disableGetContextFallback was true.
	 */
	public ContextWrapper componentContext;

	public boolean disableGetContextFallback;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public Hilt_ImageViewerFragment() {
		super();
	}

	@ContentView
	public Hilt_ImageViewerFragment(@LayoutRes int contentLayoutId) {
		// Passes the layout id up so the Fragment base class inflates it.
		super(contentLayoutId);
	}

	@Deprecated
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// The wrapper is read before initializeContext, so the check compares against the activity
		// from an earlier attach, if any.
		ContextWrapper wrapper = componentContext;
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
				+ " should not be retained."
				);
		initializeContext();
		if (!injected) {
			// The flag is set first, so a failed cast is not retried on a later attach.
			injected = true;
			ImageViewerFragment fragment = (ImageViewerFragment) this;
			// Nothing is injected into this fragment; the component is only type-checked.
			((ImageViewerEntryPoint) generatedComponent()).getClass();
		}
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initializeContext();
		if (!injected) {
			injected = true;
			ImageViewerFragment fragment = (ImageViewerFragment) this;
			// Nothing is injected into this fragment; the component is only type-checked.
			((ImageViewerEntryPoint) generatedComponent()).getClass();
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
		// Each call builds a new wrapper around the base inflater rather than reusing
		// componentContext.
		return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				// The second null check inside the lock keeps two threads from each creating a
				// manager.
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
}
