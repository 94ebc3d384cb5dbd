/*
 * Bundles what one shorts curation row needs, namely context, lifecycle, play signal, banner
 * payload, curation data and click callbacks. It also serves as the row's list adapter model,
 * exposing a ShortsCurationViewModel built from itself and keyed by the curation's shortsId.
 */
package app.shorts

import android.content.Context
import androidx.lifecycle.LifecycleHandle
import adapter.BindingModelListAdapter
import app.lifecycle3.BannerPayload
import app.model7.DiscoverShortsCuration
import io.reactivex.Flowable

class ShortsCurationConfig(
    val context: Context,
    val lifecycleHandle: LifecycleHandle,
    val shouldPlayVideo: Flowable<Boolean>,
    val payload: BannerPayload,
    val shorts: DiscoverShortsCuration,
    val onShortsClicked: (String, String, Int) -> Unit,
    val onShortsProductClicked: (String, String, Int) -> Unit,
    val onTitleClicked: () -> Unit,
    val onMoreClicked: () -> Unit,
    val onPositionChanged: (Int) -> Unit
) : BindingModelListAdapter.BindingModel {

  override fun getModel() = viewModel

  override fun getStableId(): Any = shortsId

  private val shortsId = shorts.shortsId

  /**
   * Built once from this during construction; the view model reads only constructor properties,
   * and those are set before any property initializer runs.
   */
  private val viewModel = ShortsCurationViewModel(this)
}
