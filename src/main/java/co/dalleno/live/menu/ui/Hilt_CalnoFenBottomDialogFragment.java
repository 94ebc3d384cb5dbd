/*
 * Sets up a dialog fragment for dependency lookup without injecting anything. On the first attach
 * it wraps the host context, then checks that this object is a CalnoFenBottomDialogFragment and
 * that the fragment component implements CalnoFenEntryPoint. getContext returns the cached wrapper
 * while attached. onGetLayoutInflater and getDefaultViewModelProviderFactory wrap the base
 * inflater and factory around this fragment. Both onAttach overloads share the component manager,
 * which is built lazily.
 */
package co.dalleno.live.menu.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import calnofen.CalnoFenEntryPoint;

public abstract class Hilt_CalnoFenBottomDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {

	public ContextWrapper componentContext;

	public boolean disableGetContextFallback;

	/**
	 * Volatile so that a manager published by one thread is seen fully built by others without
	 * taking the lock.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Deprecated
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Only checked when a wrapper already exists, so the first attach always passes.
		Preconditions.checkState(
				componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
				+ " should not be retained."
				);
		initializeContext();
		if (!injected) {
			injected = true;
			CalnoFenBottomDialogFragment fragment = (CalnoFenBottomDialogFragment) this;
			// Nothing is injected into this fragment; the component is only type-checked.
			((CalnoFenEntryPoint) generatedComponent()).getClass();
		}
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initializeContext();
		if (!injected) {
			injected = true;
			// Throws ClassCastException on first attach unless this instance is a
			// CalnoFenBottomDialogFragment.
			CalnoFenBottomDialogFragment fragment = (CalnoFenBottomDialogFragment) this;
			// Nothing is injected into this fragment; the component is only type-checked.
			((CalnoFenEntryPoint) generatedComponent()).getClass();
		}
	}

	public final void initializeContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Read from the same host context as the wrapper, once per instance.
			disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// Returns null when detached unless the fallback was disabled at first init, in which case
		// the stale wrapper is returned.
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
		// Hilt's fragment factory receives the superclass factory as its delegate.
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
		// Each call asks the same manager, and the manager object itself is created at most once.
		return componentManager.generatedComponent();
	}
}
