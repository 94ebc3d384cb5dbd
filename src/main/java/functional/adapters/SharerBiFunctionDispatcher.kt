/*
 * Dispatches a two-argument callback by kind. Kind 0 ends a share, kind 1 handles a product item
 * tap on a profile, and other kinds open content from a category list and track it. Every branch
 * returns Unit.
 */
package functional.adapters

import app.category.contents.CategoryContentsViewModel
import app.log.ProfileLogType
import app.model7.ContentAndUserEntry
import app.profile.callbacks.ProfileScreenDependencies
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import com.kakao.sdk.share.model.SharingResult
import timber.log.Timber
import show.grip.domain.model.Referrer
import tracking.TrackingEvent
import tracking.TrackingParams

class SharerBiFunctionDispatcher(val target: Any, val kind: Int
) : Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when(kind) {
      // This is the share callback built in Function1Dispatcher. A Throwable is logged under the
      // Sharer tag; otherwise the result intent is started.
      0 -> {
        (target as Sharer).run {
          (p1 as SharingResult?).let { result ->
            (p2 as Throwable?).let { t ->
              if (t != null) {
                Timber.tag("Sharer")
                Timber.e(t)
              } else {
                activity.startActivity(result?.intent)
              }
            }
          }
        }
        Unit
      }
      1 -> {
        (target as ProfileScreenDependencies).run {
          (p1 as String).let { id ->
            (p2 as Int).let { position ->
              homeTabViewModel.logEvent(ProfileLogType.Product.ProductItemLogType(id, position))
              // The product event is logged first. Navigation then targets the item with a Profile
              // referrer built from the dependencies' own userId.
              profileNavigatorViewModel.navigate(
                  ProfileNavigatorViewModel.ProfileNavTarget(id, Referrer.Profile(userId))
              )
            }
          }
        }
        Unit
      }
      else -> {
        ((target as CategoryContentsViewModel).run {
          (p1 as ContentAndUserEntry).let { entry ->
            p2 as Boolean
            // Content opens before tracking, so if openContent throws, nothing is tracked.
            navigator.openContent(categoryId, entry.content.contentKeyWithCover, null)
            val content = entry.content
            tracker.track(
              TrackingEvent("category_video_list", "list", "content",
                TrackingParams(
                  categoryId = categoryId,
                  contentId = content.contentId,
                  contentType = content.contentType.code
                )
              )
            )
          }
        })
        Unit
      }
    }
  }
}
