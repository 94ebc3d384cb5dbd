/*
 * List adapter model for a single shorts entry in a curation, keyed by its shortsId. It derives
 * playState from the screen lifecycle and the shared play signal. It also exposes a
 * ShortsCurationItemPresenter built from itself.
 */
package app.shorts

import android.content.Context
import androidx.lifecycle.LifecycleHandle
import adapter.BindingModelListAdapter
import app.common2.toFlowable
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import show.grip.domain.model.ShortsCurationEntry

data class ShortsCurationItemViewModel(
    val context: Context,
    val lifecycleHandle: LifecycleHandle,
    val shouldPlayVideo: Flowable<Boolean>,
    val index: Int,
    val shorts: ShortsCurationEntry,
    val onShortsClicked: (String, String, Int) -> Unit,
    val onShortsProductClicked: (String, String, Int) -> Unit
) : BindingModelListAdapter.BindingModel {

    override fun getModel() = viewModel

    override fun getStableId(): String = shortsId

    val shortsId = shorts.shortsId

    /**
     * Emits true only when the lifecycle is resumed and shouldPlayVideo is true; combineLatest
     * waits until both have emitted, then re-evaluates on each change.
     */
    val playState = Flowables.combineLatest(lifecycleHandle.isResumed().toFlowable(), shouldPlayVideo)
            .map { (isResumed, shouldPlay) -> isResumed && shouldPlay }

    /**
     * Must stay below playState, because the presenter reads item.playState in its initializers
     * and would otherwise see null.
     */
    private val viewModel = ShortsCurationItemPresenter(this)

}
