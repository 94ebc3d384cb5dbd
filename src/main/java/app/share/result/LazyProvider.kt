/*
 * Runs one of several fixed blocks, chosen by cacheId, against target after casting target to the
 * type that block needs. Some blocks build and return an object such as a holder, view model or
 * component set. Others only cause side effects and return Unit. Each target must be paired with
 * its matching cacheId, or the cast throws a ClassCastException.
 */
package app.share.result

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import filter.apply.ViewBindingHolder
import co.dalleno.common.toast.top.secondary.view.CommonTopSecondaryToastFragment
import co.dalleno.feed.ui.storylist.fragment.FeedStoryListFragment
import co.dalleno.profile.ui.profile.covertemplate.view.ProfileCoverTemplateFragment
import co.dalleno.share.ui.instargram.fragment.InstargramShareFragment
import covertemplate.CoverTemplateHolder
import app.nav.editvod.EditVodFragmentArgs
import eventutil.consume
import app.hometab.log.HomeTabLogType
import app.share.ui.InstargramShareHolder
import app.profile.callbacks.ProfileScreenDependencies
import app.domain.ProfileTabType
import rtmpconnection.ConnectionHolder
import show.grip.presentation.editvod.EditVodNavDestFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragmentArgs
import show.grip.presentation.shared.view.WebDestinationWebView
import feed.storylist.ui.StoryListComponents

internal class LazyProvider(val target: Any,
      val cacheId: Int) : () -> Any? {
  /**
   * Nothing is stored between calls, so each invoke reruns its branch and builds a new object. Any
   * cacheId other than 0 to 9 goes to the final branch.
   */
  override fun invoke(): Any? = when (cacheId) {
          0 -> with(target as InstargramShareFragment) {InstargramShareHolder(this::binding, this.viewModel)}
          // The vodId is read from the navigation arguments at call time, so the fragment's
          // arguments must be set when this runs.
          1 -> with(target as EditVodNavDestFragment) {editRenteNixViewModelFactory.create(modifyVod, getVod, loadVod, toastViewModel, navigatorViewModel, profileSharedViewModel, navArgs<EditVodFragmentArgs>().value.vodId)}
          2 -> with(target as ReviewDetailNavDestFragment) {
              val args by navArgs<ReviewDetailNavDestFragmentArgs>()
              // All six per-review factories below get this same reviewSeq, so every action
              // targets one review.
              val reviewSeq = args.reviewDetail.reviewSeq
              viewModelFactory.create(addReply.create(reviewSeq), editComment.create(reviewSeq), editReply.create(reviewSeq), 
                                          removeComment.create(reviewSeq), removeReply.create(reviewSeq), reportComment.create(reviewSeq), commentViewModel,  reviewActionViewModel, 
                                          commentInputViewModel, navigatorViewModel,  commonToastViewModel, args.reviewDetail.reviewSeq, args.reviewDetail.commentSeq)}
          3 -> with(target as CommonTopSecondaryToastFragment) {ViewBindingHolder(this, this::binding)}
          4 -> with(target as ProfileCoverTemplateFragment) { CoverTemplateHolder(coverTemplateViewModel)}
          // Returns target itself, checked only as a CharSequence.
          5 -> target as CharSequence
          6 -> with(target as ProfileScreenDependencies) {
              homeTabViewModel.logEvent(HomeTabLogType.ProductLogType.ProductMoreLogType)
              profileViewModel.selectTab(ProfileTabType.PRODUCT)
          }
          7 -> with(target as WebDestinationWebView) {
              val webView = viewBinding.webView
              // Moves forward only when the WebView has forward history. Otherwise nothing happens
              // and Unit is returned.
              if (webView.canGoForward()) webView.goForward()
          }
          // Passes a reference to findNavController rather than its result, so the controller is
          // looked up only when the components call it.
          8 -> with(target as FeedStoryListFragment) {StoryListComponents(requireContext(), feedViewModel, toastViewModel, childFragmentManager, sharedViewModel, this::findNavController)}
          9 -> with(target as ConnectionHolder) { 
              logger.log("Endpoint malformed, should be: rtmp://ip:port/appname/streamname")
          }
          else -> with(target as ProductTagNavViewModel) {eventQueue.consume()}
  }
}
