/*
 * Shows permission buttons whose clicks go to a click handler backed by a presenter built from the
 * activity, view model and view-lifecycle disposables. The view model's uiState is passed to a
 * screen holder that also holds the navigation arguments and a navigator. Collaborators are built
 * lazily, on first use after the view exists.
 */
package show.grip.presentation.streamer.permission.view.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ItemButtonsBinding
import click.PermissionClickHandler
import co.dalleno.commons.android.LifecycleCompositeDisposable
import dagger.hilt.android.AndroidEntryPoint
import app.navigation4.NavControllerHolder
import app.live.nav.GripShowStreamerPermissionsFragmentArgs
import app.streamer.permission.PermissionPresenter
import show.grip.presentation.streamer.permission.viewmodel.GripShowStreamerPermissionViewModel
import streamer.permission.PermissionsScreenHolder

@AndroidEntryPoint
class GripShowStreamerPermissionsFragment :
	Hilt_GripShowStreamerPermissionsFragment<ItemButtonsBinding>() {

	private val viewModel by viewModels< GripShowStreamerPermissionViewModel >()
	/**
	 * Lazy so findNavController runs only once the fragment is attached, not during construction.
	 */
	private val navigatorLazy by lazy { NavControllerHolder(findNavController()) }
	/**
	 * Being lazy also lets this read viewLifecycleDisposables, declared below, after construction
	 * has already set it.
	 */
	private val presenterLazy by lazy { PermissionPresenter(requireActivity(), viewModel, viewLifecycleDisposables) }
	/**
	 * Passes requireBinding as a function reference, so each call reads the current binding
	 * instead of capturing one.
	 */
	private val clickHandlerLazy by lazy { PermissionClickHandler(::requireBinding, presenterLazy) }
	private val permissionStateHandlerLazy by lazy {
		PermissionsScreenHolder(::requireBinding, navArgs<GripShowStreamerPermissionsFragmentArgs>(), navigatorLazy)
	}
	private val viewLifecycleDisposables =
		LifecycleCompositeDisposable(this, viewLifecycleOwnerLiveData)


	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
		ItemButtonsBinding.inflate(inflater, container)

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so requestPermissions is called again each time the screen returns
		// to the foreground.
		presenterLazy.requestPermissions()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val clickHandler = clickHandlerLazy
		val bindingProvider = clickHandler.bindingProvider
		bindingProvider().closeButton.setOnClickListener { clickHandler.onCloseClick() }
		val binding = bindingProvider()
		binding.allPermissionButton.setOnClickListener { clickHandler.onAllPermissionClick() }
		val mediaPermissionButton = binding.mediaPermissionButton
		// Shown only below API 34, e.g. visible on 33 and hidden on 34; the listener is set either
		// way.
		mediaPermissionButton.isVisible = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
		mediaPermissionButton.setOnClickListener { clickHandler.onMediaPermissionClick() }
		binding.cameraPermissionButton.setOnClickListener { clickHandler.onCameraPermissionClick() }
		binding.recordAudioPermissionButton.setOnClickListener { clickHandler.onRecordAudioPermissionClick() }
		// Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
		viewModel.uiState.observe(viewLifecycleOwner, permissionStateHandlerLazy::onChanged)
	}
}
