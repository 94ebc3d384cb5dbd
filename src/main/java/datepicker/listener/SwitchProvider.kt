/*
 * Acts as a no-argument function that, by index, casts target to one screen, binding or view model
 * type and either builds an object for it or runs an action on it. Indexes 0 to 11 have their own
 * branches, and any other index expects a ContentCommentDialogFragment. A target of the wrong type
 * for its index makes the cast throw ClassCastException.
 */
package datepicker.listener

import android.content.ClipboardManager
import android.content.Context
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.dismissAllowingStateLossSafely
import app.common2.setOrPostValue
import app.connection.ConnectionHolder
import app.common2.ListStyle
import app.insets.StoryLikeViewModel
import app.insets.StoryLikeViewModelFactory
import app.listener.BadNetworkPresenter
import app.rx.add
import share.ui.launcher.ShareDependencies
import app.storydetail.callbacks.StoryDetailListenerHolder
import app.ui.binding5.RecyclerRefreshListBinding
import app.usecase.FollowUserUseCase
import co.dalleno.share.ui.instargram.fragment.InstargramShareFragment
import co.dalleno.story.ui.detail.fragment.StoryDetailFragment
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import live.grip.presentation.streamer.network.view.GripLiveBadNetworkDialogFragment
import show.grip.R
import show.grip.presentation.comment.content.ContentCommentDialogFragment
import show.grip.presentation.comment.content.ContentCommentDialogFragmentArgs
import show.grip.presentation.contents.user.UserContentsViewModel
import show.grip.presentation.beltefen.detailimages.DetailImagesBelteFenFragment
import show.grip.presentation.beltefen.detailimages.DetailImagesViewModel
import show.grip.presentation.main.discover.following.FollowingFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import show.grip.presentation.shared.NavOwnDialogFragment
import show.grip.presentation.shared.presentation.commondialog.BottomAlignedTipDialogFragment

public class SwitchProvider(public val target: Any, public val `index`: Int) : () -> Any {
  override fun invoke(): Any = when (index) {
      0 -> { target as BottomAlignedTipDialogFragment
	// Each invocation calls get() on the factory's tip provider, then checks the result, title and
	// message before passing them on.
	val application = target.viewModelFactory.tip.get()
	// Null checks of the factory's arguments, by argument position
	TipViewModelFactory.checkNotNull(1, application)
	TipViewModelFactory.checkNotNull(2, target.tipTitle)
	TipViewModelFactory.checkNotNull(3, target.tipMessage)
	TipViewModel(
	  application, 
	  target.tipTitle, 
	  target.tipMessage, 
	)
}
	1 -> { target as StoryDetailFragment
	// Passes the binding as a property reference so the holder can read it later; the data state
	// lazy is forced here.
	StoryDetailListenerHolder(
	  target::binding, 
	  target.viewModel, 
	  target.scrollStateListener, 
	  target.scrollListener, 
	  target.dataStateLazy.value, 
	)
}
	2 -> { target as InstargramShareFragment
	ShareDependencies(
	  target.binding.root.context, 
          target.activity, 
          target.activityResultLauncher, 
          target::findNavController, 
          target.binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager, 
	)
}
	3 -> { target as RecyclerRefreshListBinding
	// Stops the pull-to-refresh spinner; the branch only acts, so it returns Unit.
	target.refreshLayout.isRefreshing = false
	Unit
}
	4 -> { target as GripLiveBadNetworkDialogFragment
        BadNetworkPresenter(
          target::binding, 
          target::dismissAllowingStateLossSafely, 
        )
}
	5 -> { target as StoryLikeDialogFragment
        // The story id comes from the arguments under LIKE_STORY_ID and is null if absent; it is
        // checked as argument 2.
        val storyId = target.requireArguments().getString("LIKE_STORY_ID")
        val repository = target.viewModelFactory.likeRepositoryProvider.get()
        StoryLikeViewModelFactory.checkNotNull(1, repository)
        StoryLikeViewModelFactory.checkNotNull(2, storyId)
        StoryLikeViewModel(
	  repository,
          storyId,
	)
}
	6 -> { target as DetailImagesBelteFenFragment
	val visible = (target.viewModel.value as DetailImagesViewModel).visible
	// Flips visibility, so true becomes false; while the value is still null nothing changes.
	visible.value?.let { visible.setOrPostValue(!it) }
	Unit
}
	7 -> { target as NavOwnDialogFragment
	// Throws NullPointerException if no fragment with the inner nav host id is attached to the
	// child manager.
	target.childFragmentManager.findFragmentById(R.id.contentInnerNavHostFragment)!!
}
	8 -> { target as FollowingFragment
	target.contentActionViewModelFactory.create(target.toastViewModel.value)
}
	9 -> { target as ConnectionHolder
	target.logger.log("Handshake failed")
	Unit
}
	10 -> { target as UserContentsViewModel
        // Starts an unfollow of userId by subscribing with follow = false, ties the disposable to
        // the view model's disposables and also keeps it as the current subscription.
        val disposable = target.followUserUseCase.follow(FollowUserUseCase.FollowParam(target.userId, follow = false)).subscribe()
        disposable.add(target.disposables)
        target.subscription = disposable
        Unit
}
	11 -> { target as ProductTagNavViewModel.ProductTagNavStore
            // Toggles the display mode: LIST becomes GRID, while GRID, any other style or no value
            // yet becomes LIST.
            when (target.displayModeSubject.value) {
            ListStyle.LIST -> target.displayModeSubject.onNext(ListStyle.GRID)
            else -> target.displayModeSubject.onNext(ListStyle.LIST)
        }
}
	else -> { target as ContentCommentDialogFragment
	// Reads the fragment's navigation arguments; the param's playType drives both the comment
	// count factory and the comment view model.
	val param = target.navArgs<ContentCommentDialogFragmentArgs>().value.param
	target.commentViewModelFactory.create(target.getCommentCountFactory.create(param.playType), 
          param.playType, 
          target.commentViewModel.value,
          target.timeTagViewModel.value,
          target.toastViewModel.value,
        )
}
      }
}
