/*
 * Hosts the highlight-making step of a navigation flow. It builds a fragment-scoped
 * MakeHighlightViewModel from the nav-args content through an injected factory, and inflates a
 * binding with a chat list and a fading image. It forwards view-model events to toasts, navigation
 * and a profile refresh. A back callback is registered per view lifecycle and enabled only while
 * resumed. Any emission from the activity-scoped navigator view model pops this destination.
 */
package show.grip.presentation.makeHighlight

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.highlight.MakeHighlightNavDestFragmentArgs
import androidx.viewbinding.ViewBinding
import animation.TextUnits
import app.common2.findBackPressedOwner
import app.ui.binding.LoadingBinding2
import app.usecase.ClipProductUseCase
import app.usecase.ClipRemovalUseCase
import app.usecase.GetVodDetailUseCase
import app.usecase.JoinVodProductsUseCase
import app.viewmodel2.FragmentViewModelProducer
import co.dalleno.chat.ui.adapter.ChatAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.commons.android.LifecycleCompositeDisposable
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import recycler.ChatItemAnimator
import show.grip.domain.model.ContentType

@AndroidEntryPoint
class MakeHighlightNavDestFragment : Hilt_MakeHighlightNavDestFragment<LoadingBinding2>() {
	@Inject
	lateinit var preferences: ClipRemovalUseCase

	@Inject
	lateinit var analytics: ClipProductUseCase

	@Inject
	lateinit var imageLoader: MakeHighlightAutoFactory

	@Inject
	lateinit var tracker: GetVodDetailUseCase

	@Inject
	lateinit var guideBinder: JoinVodProductsUseCase

	private val navigatorViewModel by activityViewModels<MakeHighlightNavigatorViewModel>()
	private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
	private val profileViewModel by activityViewModels<ProfileSharedViewModel>()
	/**
	 * The arguments are read inside the factory lambda, so a fragment without arguments fails
	 * there through FragmentArgumentsGetter.
	 */
	private val highlightViewModel by viewModels<MakeHighlightViewModel>(
		factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, _ ->
			val content = NavArgsLazy(MakeHighlightNavDestFragmentArgs::class, FragmentArgumentsGetter(this)).value.content
			// A clip is loaded and read by the clip use cases, any other content by the VOD ones
			val isClip = content.contentType == ContentType.VIDEO_CLIP
			// For example, VIDEO_CLIP content passes preferences and analytics, and any other
			// content type passes guideBinder and tracker.
			imageLoader.create(
				if (isClip) preferences else guideBinder,
				if (isClip) analytics else tracker,
				navigatorViewModel,
				toastViewModel,
				lifecycleHandle,
				content
			)
		}
	)

	private val disposables = LifecycleCompositeDisposable(this, viewLifecycleOwnerLiveData)
	/**
	 * Starts already disposed, so the dispose() call in the chatItems observer does nothing unless
	 * another disposable has been assigned.
	 */
	private var disposable: Disposable = Disposable.disposed()

	/**
	 * Created disabled; onResume and onPause toggle it so back presses reach it only while this
	 * fragment is resumed.
	 */
	private val backPressedCallback = object : OnBackPressedCallback(false) {
		override fun handleOnBackPressed() {
			// Back on step 1 leaves the flow, back on any later step returns to step 1
			highlightViewModel.run {
				// stepSubject must already hold a value, or the !! throws. For example, back on
				// step 3 goes to step 1, and a second back then calls close().
				if (stepSubject.value!! == 1) navigatorViewModel.close() else stepSubject.onNext(1)
			}
		}
	}

	override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LoadingBinding2 =
		LoadingBinding2.inflate(inflater, group, false).apply {
			errorView.run {
				// Change animations are turned off; adds and removes take 50 ms and moves take 200
				// ms.
				resultList.itemAnimator = ChatItemAnimator().apply {
					supportsChangeAnimations = false
					addDuration = 50L
					moveDuration = 200L
					removeDuration = 50L
				}
				resultList.adapter = ChatAdapter()
			}

			// Fade the guide hand in and out once
			with(contentView.imageView) {
				// The sequence is started at inflation with no repeat, so it plays once each time
				// the binding is created.
				AnimatorSet().apply {
					playSequentially(
						TextUnits.alphaTo(this@with, 0.3F),
						TextUnits.pauseFor(this@with, 150),
						TextUnits.alphaTo(this@with, 0.0F),
						TextUnits.pauseFor(this@with, 300)
					)
					start()
				}
			}

			// Bound LiveData follows the view lifecycle, so updates stop when the view is
			// destroyed even if the fragment lives on.
			lifecycleOwner = viewLifecycleOwner
			viewModel = highlightViewModel
		}

	override fun onPause() {
		super.onPause()
		backPressedCallback.isEnabled = false
	}

	override fun onResume() {
		super.onResume()
		backPressedCallback.isEnabled = true
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Tied to viewLifecycleOwner, so the callback is removed with the view and added again on
		// the next onViewCreated; nothing is added when findBackPressedOwner returns null.
		findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

		// Each toast event is shown as a top primary toast using its string form.
		highlightViewModel.toastEvent.observe(viewLifecycleOwner, Observer { toastViewModel.showTopPrimaryToast(it.toString()) })

		// Any action event refreshes the shared profile data, whatever its value.
		highlightViewModel.actionEvent.observe(viewLifecycleOwner, Observer { profileViewModel.refresh() })

		with(highlightViewModel.noticeEvent) {
			// The event value is passed to navigate unchanged.
			observe(viewLifecycleOwner, Observer { findNavController().navigate(it) })
		}

		with(highlightViewModel) {
			chatItems.observe(viewLifecycleOwner, Observer { disposable.dispose() })
		}

		with(navigatorViewModel.events) {
			// Each emission on the shared navigator events pops the back stack once.
			observe(viewLifecycleOwner, Observer { findNavController().popBackStack() })
		}
	}
}
