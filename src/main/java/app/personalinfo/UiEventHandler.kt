/*
 * Runs a single callback chosen by kind, casting target and argument to the types that branch
 * expects. Kind 0 builds colored gender text from a PersonalInfo, 1 posts a product detail
 * request, 2 reports a click on a followed user, 3 sets the loading state, and any other kind
 * passes story images to the adapter's image click callback. Every branch except 0 returns Unit,
 * and a mismatched target or argument throws ClassCastException.
 */
package app.personalinfo

import analytics.AnalyticsEvent
import android.app.Application
import androidx.core.content.ContextCompat
import app.model7.PersonalInfo
import app.model7.ProductEntry
import co.dalleno.common.type.Gender
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import feed.story.adapter.StoryImageAdapter
import following.model.FollowingItem
import productdetail.ProductDetailRequest
import show.grip.domain.model.Referrer
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoViewModel
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel

// One class serves several UI callbacks; kind tells which one this instance stands for.
class UiEventHandler(
  val target: Any,
  val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        val info = o as PersonalInfo
        val viewModel = target as OptionalPersonalInfoViewModel
        // UNDEFINED and NOT_SET give no label, so they fall through to the placeholder branch
        // below.
        val genderLabel = when (info.gender) {
          Gender.UNDEFINED, Gender.NOT_SET -> null
          Gender.MALE -> viewModel.getApplication<Application>().getString(2132018051)
          Gender.FEMALE -> viewModel.getApplication<Application>().getString(2132018050)
        }
        // A missing gender falls back to a placeholder text in another color
        val builder = if (!genderLabel.isNullOrEmpty()) {
          OptionalPersonalInfoViewModel.coloredText(
            ContextCompat.getColor(viewModel.getApplication<Application>(), 2131100437),
            genderLabel,
          )
        } else {
          val string = viewModel.getApplication<Application>().getString(2132019159)
          OptionalPersonalInfoViewModel.coloredText(
            ContextCompat.getColor(viewModel.getApplication<Application>(), 2131099699),
            string,
          )
        }
        return builder
      }
      1 -> {
        val entry = o as ProductEntry
        (target as ProductExhibitionViewModel).productDetailRequest.postValue(
          ProductDetailRequest(entry.id, Referrer.Store),
        )
        return Unit
      }
      2 -> {
        val position = o as Int
        val fragment = target as RallaVexListFragment
        // An index outside items throws; a non-user item at that position is skipped and Unit is
        // returned.
        val item = fragment.adapterLazy.value.items[position]
        val userItem = item as? FollowingItem.User
        return if (userItem == null) {
          Unit
        } else {
          val model = fragment.viewModel
          val targetId = userItem.user.id
          val event = AnalyticsEvent(position = position, targetId = targetId)
          // The click uses the item's own id, while the analytics event records the user's id
          // together with the position.
          model.onFollowingItemClick(userItem.id, "user", event)
          Unit
        }
      }
      // The argument is ignored; this branch only sets the loading state to true.
      3 -> {
        (target as ProductTagNavViewModel).loadingState.update(true)
        return Unit
      }
      else -> {
        val position = o as Int
        val adapter = target as StoryImageAdapter
        val onImageClick = adapter.onImageClick
        val currentList = adapter.currentList
        // On every click the whole current list is mapped to its images, and the list is handed
        // over with the unchanged position.
        onImageClick(currentList.map { it.image }, position)
        return Unit
      }
    }
  }
}
