/*
 * Binds one short-video page's views to its view model and to two shared view models. The binding
 * is read through a provider once per bind call. Every view callback forwards to eventReceiver,
 * and opening or closing the panel also updates the list-play and shared visibility state. bind
 * must run after the binding exists, and again for each new view.
 */
package calvarix

import android.view.GestureDetector
import android.view.View
import androidx.core.view.isInvisible
import app.hashtag.HashtagListAdapter
import app.hashtag.HashtagListItemActions
import co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel
import co.dalleno.shorts.ui.play.viewmodel.ShortsSharedViewModel
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import app.ui.binding5.SlidingPanelBinding
import com.bumptech.glide.Glide

class CalvaRixHolder(
    getBinding: () -> SlidingPanelBinding,
    viewEventReceiver: ShortsViewModel,
    shortsSharedViewModel: ShortsSharedViewModel,
    shortsListPlaySharedViewModel: ShortsListPlaySharedViewModel,
) {
    /**
     * Kept as a function so the binding is looked up when bind runs, not when the holder is built.
     */
    val binding: () -> SlidingPanelBinding = getBinding
    val eventReceiver: ShortsViewModel = viewEventReceiver
    val sharedViewModel: ShortsSharedViewModel = shortsSharedViewModel
    val listPlaySharedViewModel: ShortsListPlaySharedViewModel = shortsListPlaySharedViewModel

    /**
     * Wires the current view to the view model: the cover, the player's reports (R8 `PlayStateForwarder`,
     * `ProgressForwarder`, `ErrorStateForwarder`), single/double taps (`GestureListener`), the page's
     * buttons and the store panel (`SlidingPanelOpenListener`/`CloseListener`: the list pager and the
     * shared visibility follow the panel, as the fragment restores them).
     */
    fun bind(coverUrl: String) {
        val binding = binding()
        val slider = binding.sliderLayout
        // Glide loads the cover URL into the slider image, with the request tied to the lifecycle
        // of that view's host.
        Glide.with(slider.image).load(coverUrl).into(slider.image)
        slider.player.playState.subscribe { eventReceiver.onPlayerPlayState(it) }
        slider.player.progress.subscribe { eventReceiver.onPlayerProgress(it) }
        slider.player.onPlayerError = { eventReceiver.onPlayerError(it) }

        val body = binding.swipingGuideTextLayout
        // The listener receives this holder, so its tap callbacks reach the same eventReceiver.
        val gestureDetector = GestureDetector(body.root.context, GestureListener(this))
        // Every touch on the body goes to the detector; the listener's onDown returns true, which
        // lets the detector see the rest of each gesture.
        body.root.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        with(body.numberPanel) {
            thirdNumber.setOnClickListener { eventReceiver.onLikeButtonClicked() }
            firstNumber.setOnClickListener { eventReceiver.onCommentButtonClicked() }
            secondNumber.setOnClickListener { eventReceiver.onCouponButtonClicked() }
            button.setOnClickListener { eventReceiver.onSharedButtonClicked() }
            actionButton.setOnClickListener { eventReceiver.onMoreButtonClicked() }
        }
        with(body.groupPanel) {
            icon.setOnClickListener { eventReceiver.onUserClicked() }
            text.setOnClickListener { eventReceiver.onUserClicked() }
            title.setOnClickListener { eventReceiver.onFollowButtonClicked() }
        }
        body.dateTimePanel.text.setOnClickListener { eventReceiver.onDescriptionClicked() }
        // Runs after the description panel's layout passes, so the view model gets the panel's
        // width each time it is laid out.
        body.dateTimePanel.root.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            eventReceiver.onDescriptionWidthChanged(view.width)
        }
        // A new hashtag adapter is built on every bind, routing both item clicks and the more item
        // to the view model.
        body.dateTimePanel.recycler.adapter = HashtagListAdapter(
            HashtagListItemActions(eventReceiver::onHashtagClicked, eventReceiver::onHashtagMoreItemClicked)
        )
        body.roundedPanel.container.setOnClickListener { eventReceiver.onProductClicked() }
        body.frameContainer.layout.setOnClickListener { eventReceiver.onReservationClicked() }
        binding.swipingGuideView.setOnClickListener { eventReceiver.onSwipeGuideClicked() }

        val slidingPanel = binding.slidingPanel
        // Opening the panel stops list playback and hides the shared UI, and closing reverses
        // both, so the two listeners must stay paired.
        slidingPanel.setOnPanelOpenListener { byDrag ->
            eventReceiver.onPanelOpened(byDrag)
            listPlaySharedViewModel.setPlaying(false)
            sharedViewModel.setVisible(false)
        }
        slidingPanel.setOnPanelCloseListener {
            eventReceiver.onPanelClosed()
            listPlaySharedViewModel.setPlaying(true)
            sharedViewModel.setVisible(true)
            // While closed the panel lets the page below take the touches.
            slidingPanel.isInvisible = true
        }
    }
}
