/*
 * Page model for a shorts curation row, built from a ShortsCurationConfig. It turns at most
 * SHORTS_LIMIT curation entries into item models and appends a "more" item when there are more
 * entries. It forwards range changes, title clicks and more clicks to the config's callbacks.
 * layoutState is read from the banner payload stream.
 */
package app.shorts

import android.app.Application
import androidx.lifecycle.map
import app.common2.toLiveData
import app.model4.ContentPageModel
import io.reactivex.Flowable
import java.util.Optional

class ShortsCurationViewModel(
    private val config: ShortsCurationConfig
) : ContentPageModel {

  override val title: String = config.shorts.title

  /**
   * Indices are assigned before distinctBy, so a dropped duplicate leaves a gap; ids A, A, B give
   * items with indices 0 and 2.
   */
  override val items = config.shorts.entries.take(SHORTS_LIMIT)
      .mapIndexed { i, shorts ->
        ShortsCurationItemViewModel(config.context as Application,
            config.lifecycleHandle,
            config.shouldPlayVideo,
            i,
            shorts,
            config.onShortsClicked,
            config.onShortsProductClicked
        )
      }.distinctBy { it.shortsId }
      .let { list ->
        // Entries beyond the limit are reachable through a trailing "more" item.
        if (config.shorts.entries.size > SHORTS_LIMIT) {
          // The check counts raw entries, so 12 entries that collapse to 8 distinct items still
          // get the more item.
          list + ShortsCurationMoreItemViewModel { config.onMoreClicked() }
        } else {
          list
        }
      }

  override val onMoreClicked: () -> Unit = { config.onMoreClicked() }

  /**
   * Reports only the last position of the range; for example, 2..5 sends 5.
   */
  override fun onRangeChanged(range: IntRange) = config.onPositionChanged(range.last)

  override fun onTitleClicked() = config.onTitleClicked()

  override val layoutState = config.payload.state
      .flatMap { payloads ->
        val layoutState = payloads["layoutState"] as Optional<Any>?
        if (layoutState != null) Flowable.just(layoutState) else Flowable.empty<Optional<Any>>()
      }
      .distinctUntilChanged()
      .toLiveData()
      .map { it.orElse(null) }

  companion object {
    private const val SHORTS_LIMIT = 10
  }
}
