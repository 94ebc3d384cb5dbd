/*
 * Hosts the content-play pager and passes events between the play view model that a subclass
 * supplies and two activity-scoped view models. createBinding inflates the layout, gives the pager
 * a FollowingFeedPagerAdapter with overscroll off, and binds playViewModel.outputs to the layout.
 * onViewCreated then watches playViewModel to open the product-cart and comment dialogs. It also
 * forwards player status from ContentsPlaySharedViewModel into playViewModel.inputs and carries
 * out requests from ContentsPlayNavigatorViewModel. Every observer is tied to the view lifecycle,
 * and both flows are collected only while the view is at least STARTED.
 */
package show.grip.presentation.contentplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common2.hideOnUserStayPauseFragmentManager
import app.ui.binding.PagerBinding10
import app.ui.binding.PagerBinding9
import app.ui.contract.FragmentInfoDiff
import co.dalleno.common.ui.fragment.BindingFragment
import feed.following.adapter.FollowingFeedPagerAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.content.mapping.ContentsPlayViewModel
import show.grip.presentation.R
import show.grip.presentation.comment.content.ContentCommentDialogFragment
import show.grip.presentation.comment.content.ContentCommentDialogFragmentArgs
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import ui.setSoftInputMode
import widget.disableOverScroll

abstract class ContentsPlayFragment : BindingFragment<PagerBinding9>() {
	/**
	 * Each subclass supplies this, and createBinding reads it, so it must be usable before the
	 * view exists.
	 */
	abstract val playViewModel: ContentsPlayViewModel
	/**
	 * Scoped to the activity, so other fragments in the same activity that emit into it reach this
	 * fragment.
	 */
	protected val sharedViewModel: ContentsPlaySharedViewModel by activityViewModels()
	protected val navigatorViewModel: ContentsPlayNavigatorViewModel by activityViewModels()

	override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState)
       this.setSoftInputMode()
    }

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
		PagerBinding10(null, inflater.inflate(R.layout.fragment_contents_play, container, false)).apply {
			pager.adapter = FollowingFeedPagerAdapter(
				fragment = this@ContentsPlayFragment, differCallback = FragmentInfoDiff()
			)
			pager.disableOverScroll()
			
			// Ties the layout's observation of playViewModel.outputs to the view lifecycle rather
			// than the fragment's.
			lifecycleOwner = viewLifecycleOwner
			setItemModel(playViewModel.outputs)
		}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) { super.onViewCreated(view, savedInstanceState)
		playViewModel.refreshSignal.observe(viewLifecycleOwner, Observer {
			// Each refresh signal empties the argument bundle of the current navigation entry, so
			// later reads of those arguments find nothing.
			findNavController().currentBackStackEntry?.arguments?.clear()
		})
		
		// A null value is ignored, so only non-null args open the product list and cart dialog.
		playViewModel.playRequest.observe(viewLifecycleOwner) { args ->
			if (args != null) ProductListAndCartDialogFragment.newInstance(args).show(hideOnUserStayPauseFragmentManager(), null)
		}
		
		playViewModel.commentDialogParam.observe(viewLifecycleOwner) { param ->
			if (param != null) ContentCommentDialogFragment.newInstance(ContentCommentDialogFragmentArgs(param)).show(hideOnUserStayPauseFragmentManager(), null)
		}
		
		// statusState carries Any, so only the StatusEvent cases below reach playViewModel.inputs
		// and anything else falls to Unit. The flow has no replay, so events emitted while the
		// view is below STARTED are never delivered.
		sharedViewModel.statusState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { statusEvent ->
			when (statusEvent) {
				ContentsPlayViewModel.StatusEvent.Playing -> playViewModel.inputs.playing()
				
				is ContentsPlayViewModel.StatusEvent.Pause -> playViewModel.inputs.pause()
				
				is ContentsPlayViewModel.StatusEvent.Current -> playViewModel.inputs.current(statusEvent.info)
				
				is ContentsPlayViewModel.StatusEvent.LoadSuccess -> playViewModel.inputs.metaData(statusEvent.metaData)
				
				is ContentsPlayViewModel.StatusEvent.Error -> playViewModel.inputs.playerError()
				
				is ContentsPlayViewModel.StatusEvent.ProgressTime -> playViewModel.inputs.progressTime(statusEvent.progressMillis)
				
				else -> Unit
			}
		}.launchIn(viewLifecycleOwner.lifecycleScope)
		
		navigatorViewModel.navigationState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { navigationEvent ->
			when (navigationEvent) {
				ContentsPlayNavigatorViewModel.NavigationEvent.NoAction -> Unit
				
				ContentsPlayNavigatorViewModel.NavigationEvent.NavigateToContentsFragment -> {
					// Leaving goes only through popping the back stack; NoAction does nothing.
					findNavController().apply { popBackStack() }
				}
				
				is ContentsPlayNavigatorViewModel.NavigationEvent.NavigateToProductCartDialogFragment ->
					ProductListAndCartDialogFragment.newInstance(navigationEvent.param).show(hideOnUserStayPauseFragmentManager(), null)
			}
		}.launchIn(viewLifecycleOwner.lifecycleScope)
	}
}
