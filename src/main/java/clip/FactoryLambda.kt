/*
 * Runs one of several two-argument callbacks chosen by kind. Kinds 0 and 1 build screen view
 * models from the LifecycleHandle in first, using the owning fragment's injected dependencies and
 * navigation arguments. Kind 2 opens a review from second. Any other kind opens a product from
 * first. A wrong owner or argument type throws ClassCastException at call time.
 */
package clip

import android.os.Bundle
import androidx.lifecycle.LifecycleHandle
import app.highlight.MakeHighlightFragmentArgs
import app.model7.ProductEntry
import app.nav.args.LazyNavArguments
import app.nav.args2.MethodCache
import app.usecase.CompletableUseCase
import app.usecase.ObservableUseCase
import java.lang.reflect.Method
import show.grip.domain.model.ContentType
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.ReviewWithUserAndProductEntry
import show.grip.presentation.contentplay.clip.ClipFragment
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel

// kind selects which of the shared two-argument callbacks this instance runs.
class FactoryLambda(
  val owner: Any?,
  val kind: Int,
): (Any?, Any?) -> Any? {

  override operator fun invoke(first: Any?, second: Any?): Any? {

    when (this.kind) {
      0 -> {
          val handle = first as LifecycleHandle
          val fragment = owner as ClipFragment
          // Arguments are read through LazyNavArguments, so the fragment's argument bundle must
          // already be set when this runs.
          val args = LazyNavArguments(ClipFragmentArgs::class, ClipFragment.ArgsProducer(fragment))
          val contentKeyWithCover = args.value.contentParam.contentKeyWithCover
          // The play type derived from the content key selects which comment-count use case the
          // factory builds.
          val content = PlayType.fromContentKey(contentKeyWithCover.contentKey)
          // Start time, highlight flag and referrer all come from the same ContentParam as the
          // content key.
          return fragment.renteNixViewModelFactory.create(fragment.loadClip, fragment.getClip, fragment.increaseClipLike, fragment.getCommentCountFactory.create(content), fragment.userActionViewModel, fragment.contentActionViewModel, fragment.commentTimeTagSharedViewModel, fragment.contentsPlaySharedViewModel, fragment.commonBrabeLia, fragment.renteNixNavigatorViewModel, fragment.shareItemSharedViewModel, fragment.recommendedContentSharedViewModel, fragment.contentProfileSharedViewModel, handle, contentKeyWithCover, args.value.contentParam.startTime, args.value.contentParam.isShowHighlight, args.value.contentParam.referrer);
      }
      1 -> {
          val handle = first as LifecycleHandle
          val fragment = owner as MakeHighlightNavDestFragment
          val navArgsClass = MakeHighlightFragmentArgs::class
          val bundle = MakeHighlightNavDestFragment.ArgsProducer(fragment).invoke() as Bundle
          // fromBundle lookups are cached per arguments class
          val methods = MethodCache.fromBundleMethods
          // The first call for a class looks up fromBundle by reflection and stores it; later
          // calls reuse the cached Method.
          var method = methods.get(navArgsClass) as Method?
          if (method == null) {
            method = navArgsClass.java.getMethod("fromBundle", *MethodCache.fromBundleSignature)
            methods.put(navArgsClass, method)
          }
          // The receiver is null because fromBundle is invoked as a static method.
          val contentKeyWithCover = (method.invoke(null, bundle) as MakeHighlightFragmentArgs).contentKeyWithCover
          val contentType = contentKeyWithCover.contentType
          val load: CompletableUseCase
          val get: ObservableUseCase
          // Live VOD content uses the VOD load and get use cases, and clip content uses the clip
          // ones.
          when (contentType) {
            ContentType.VIDEO_LIVE_VOD -> {
              load = fragment.loadVod
              get = fragment.getVod
            }
            ContentType.VIDEO_CLIP -> {
              load = fragment.loadClip
              get = fragment.getClip
            }
            else -> throw Throwable("vod\ub3c4 \uc544\ub2c8\uace0 clip\ub3c4 \uc544\ub2c8\uace0")
          }
          val factory = fragment.makeHighlightViewModelFactory
          val navigatorViewModel = fragment.makeHighlightNavigatorViewModel
          val toastViewModel = fragment.commonBrabeLiaViewModel
          return factory.create(load, get, navigatorViewModel, toastViewModel, handle, contentKeyWithCover);
      }
      2 -> {
          // This branch reads only second and ignores first.
          val reviewWithUserAndProduct = second as ReviewWithUserAndProductEntry
          val navigator = (owner as CardListViewModel).navigator
          val reviewSeq = reviewWithUserAndProduct.review.reviewSeq
          val userId = reviewWithUserAndProduct.user?.userId
          // A review whose user is null is opened with an empty user id, for example
          // onReviewClicked(reviewSeq, "").
          navigator.onReviewClicked(reviewSeq, userId ?: "");
          return Unit;
      }
      else -> {
          // This branch reads only first and always opens the product with Referrer.Store.
          val productEntry = first as ProductEntry
          (owner as ProductTagNavViewModel).navigator.openProduct(productEntry.productId, Referrer.Store);
          return Unit;
      }
    }
  }
}
