/*
 * Implements a no-argument function whose invoke switches on requireDescription, casts building to
 * the type that branch expects, and returns a newly assembled object, or Unit after a side effect.
 * Selectors 0 through 13 each have a branch, and every other value goes to the
 * FeedStoryListFragment branch. A building of the wrong type for its selector throws
 * ClassCastException. The class caches nothing, so every call repeats its branch's work. Being a
 * function value itself, an instance can be passed wherever a () -> Any? initializer is expected.
 */
package app.factory

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.dalleno.common.toast.middle.view.CommonMiddleToastFragment
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.feed.ui.storylist.fragment.FeedStoryListFragment
import co.dalleno.media.ui.clip.view.fragment.MediaTransformFragment
import co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment
import co.dalleno.shorts.ui.listplay.promotion.fragment.PromotionShortsListPlayFragment
import fragments.resultHandle
import app.sign.usecase.GlSurfaceUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.plus
import middletoast.MiddleToastBinding
import co.dalleno.feed.ui.recommend.fragment.RecommendListBindingHolder
import scroll.ScrollJumpListener
import shorts.cart.deps.ShortsCartDependencies
import show.grip.presentation.activity.NoticeListFragment
import show.grip.presentation.filtercontrol.FilterControlDialogFragment
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListFragment
import show.grip.presentation.report.TextReportDialogFragment
import show.grip.presentation.shared.view.ImmediateCouponView
import show.grip.presentation.unfollowdialog.UnfollowDialogFragment
import storyaction.StoryListAction
import storycallback.StoryListCallback
import surface.SurfaceOverlay
import notify.settings.MarketingPushSurveyPresenter
import toastpresenter.ToastPresenter
import app.unfollow.args.UnfollowDialogArgs

/**
 * Produces one of several lazily created factories and values, selected by
 * [requireDescription], from the object held in [building].
 */
class FactoryProvider(val building: Any, val requireDescription: Int) : () -> Any? {
  override operator fun invoke(): Any? {
    when (this.requireDescription) {
      0 -> {
        val holder = this.building as BindingViewHolder<*>
        // Reading viewLazy.value resolves the view tree's lifecycle owner on first access. It
        // throws IllegalArgumentException if the item view has none, so this branch needs the view
        // to sit in a hierarchy that has an owner.
        val scope = (holder.viewLazy.value as LifecycleOwner).lifecycleScope
        // Child job of the lifecycle scope, so binds can cancel earlier work.
        val job = Job(scope.coroutineContext.job)
        // Storing the job is what lets bind and AttachListener reach, through cancelChildren, the
        // coroutines launched in the returned scope. A second invoke creates another child job and
        // replaces attachJob with it.
        holder.attachJob = job
        // The resulting scope keeps the lifecycle scope's other context elements but swaps in the
        // child job. Work in it is therefore also cancelled when the lifecycle scope's job is.
        return scope + job
      }
      1 -> return ToastPresenter((this.building as MediaTransformFragment).toastViewModel)
      2 -> {
        val fragment = this.building as FeedRecommendListFragment
        // The bound reference fragment::binding defers reading binding until the holder calls it,
        // rather than reading it when this branch runs.
        return RecommendListBindingHolder(fragment::binding)
      }
      3 -> {
        val fragment = this.building as CommonMiddleToastFragment
        return MiddleToastBinding(fragment::binding)
      }
      4 -> {
        val fragment = this.building as TextReportDialogFragment
        val factory = fragment.textReportDialogViewModelFactory
        return factory.create(fragment.toastViewModel, fragment.reportCategory)
      }
      5 -> {
        // Here building is itself a function, called on every invoke. Its pair maps first to x and
        // second to y, so a pair of (12f, 8f) yields Offset(12f, 8f).
        val it: Pair<Float, Float> = (this.building as () -> Pair<Float, Float>).invoke()
        val x: Float = it.first
        val y: Float = it.second
        return ImmediateCouponView.Offset(x, y)
      }
      // requireNotNull throws IllegalArgumentException if the nav controller call returns null, so
      // a returned value is never null.
      6 -> return requireNotNull((this.building as FilterControlDialogFragment).findNavController().g())
      7 -> {
        GlSurfaceUtil.setupSurface((this.building as SurfaceOverlay).surface)
        return Unit
      }
      8 -> {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val fragment = this.building as Fragment
        // Uri.fromParts with the package scheme and a null fragment gives package:<name>, for
        // example package:com.example.app, which identifies the app to the details settings
        // screen. requireContext throws IllegalStateException if the fragment is not attached.
        intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        fragment.startActivity(intent)
        return Unit
      }
      9 -> return resultHandle(this.building as ProfileEditFragment)
      10 -> {
        val fragment = this.building as UnfollowDialogFragment
        // navArgs is a lazy delegate, so the arguments are read on the first access of args in the
        // create call below, not at this line.
        val args by fragment.navArgs<UnfollowDialogArgs>()
        val factory = fragment.viewModelFactory
        return factory.create(
          fragment.disposableContainerViewModel,
          fragment.toastViewModel,
          args.accountId,
          args.displayName,
          args.profileImage,
          fragment.onUnfollow,
        )
      }
      11 -> {
        val fragment = this.building as HistoryOfContentListFragment
        val factory = fragment.contentActionViewModelFactory
        return factory.create(fragment.toastViewModel)
      }
      12 -> {
        val context = (this.building as NoticeListFragment).requireContext()
        return MarketingPushSurveyPresenter(context)
      }
      13 -> {
        val fragment = this.building as PromotionShortsListPlayFragment
        return ShortsCartDependencies(
          fragment.toastViewModel,
          fragment.shortsProductListAndCartDialogCreator,
          fragment.childFragmentManager,
        )
      }
      else -> {
        // Reached for every selector outside 0 to 13. The fragment and the integers 11 and 24 are
        // passed into StoryListCallback and StoryListAction as given.
        val fragment = this.building as FeedStoryListFragment
        return ScrollJumpListener(
          FeedStoryListFragment.SCROLL_JUMP_INTERVAL,
          StoryListCallback(fragment, 11),
          StoryListAction(fragment, 24),
        )
      }
    }
  }
}
