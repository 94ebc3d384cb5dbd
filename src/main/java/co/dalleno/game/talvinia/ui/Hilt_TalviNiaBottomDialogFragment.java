/*
 * Prepares a dialog fragment for dependency lookup without injecting anything into it. On the
 * first attach it wraps the host context and checks that this object is a
 * TalviNiaBottomDialogFragment. It also checks that the component built by
 * FragmentComponentManager implements TalviNiaFragmentEntryPoint. Afterwards getContext, the
 * layout inflater and the default ViewModel factory all work through wrappers bound to this
 * fragment. Only the implicit no-argument constructor exists, so no content layout is set here.
 */
package co.dalleno.game.talvinia.ui;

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

import talvinia.TalviNiaFragmentEntryPoint;

public abstract class Hilt_TalviNiaBottomDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {

	/**
	 * Stays null until the first attach or the first getContext call made while a host is present.
	 */
	public ContextWrapper componentContext;

	public boolean disableGetContextFallback;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * Both onAttach overloads test this, so the checks run at most once per instance even if both
	 * fire.
	 */
	public boolean injected = false;

	@Deprecated
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails when an instance already wrapped for one activity is attached to another.
		Preconditions.checkState(
				componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
				+ " should not be retained."
				);
		initializeContext();
		if (!injected) {
			injected = true;
			// Throws ClassCastException on first attach unless this instance is a
			// TalviNiaBottomDialogFragment.
			TalviNiaBottomDialogFragment fragment = (TalviNiaBottomDialogFragment) this;
			// Nothing is injected into this fragment; the component is only type-checked.
			((TalviNiaFragmentEntryPoint) generatedComponent()).getClass();
		}
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initializeContext();
		if (!injected) {
			injected = true;
			TalviNiaBottomDialogFragment fragment = (TalviNiaBottomDialogFragment) this;
			// Nothing is injected into this fragment; the component is only type-checked.
			((TalviNiaFragmentEntryPoint) generatedComponent()).getClass();
		}
	}

	public final void initializeContext() {
		if (componentContext == null) {
			// The flag is read once here and reused by every later getContext call.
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
		return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		// Lazy, double-checked creation under componentLock. The volatile read avoids locking once
		// the manager exists.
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
