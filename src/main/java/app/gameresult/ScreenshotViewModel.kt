/*
 * Holds the shared screenshot view model and a relay of results, each keyed by a content id.
 */
package app.gameresult

import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.BehaviorRelay
import androidx.lifecycle.ViewModel
import show.grip.presentation.ScreenshotSharedViewModel

class ScreenshotViewModel(
    val screenshotSharedViewModel: ScreenshotSharedViewModel
) : ViewModel() {

    interface Factory {
        fun create(sharedViewModel: ScreenshotSharedViewModel): ScreenshotViewModel
    }

    /**
     * A BehaviorRelay replays its latest pair to new subscribers, so observeResult gets that pair
     * immediately if the id matches.
     */
    val resultRelay: BehaviorRelay<Pair<String, Boolean>> = BehaviorRelay.create()

    fun observeResult(contentId: String) : Observable<Boolean> {
        return resultRelay
            .filter { contentId == it.first }
            .map { it.second }
    }
}
