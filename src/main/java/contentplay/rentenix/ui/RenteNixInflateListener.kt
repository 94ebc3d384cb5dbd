/*
 * Finishes setting up a fragment's screen once its ViewStub inflates. It binds the inflated view
 * as a MultiSectionBinding stored on the fragment, configures the chat panel list and
 * slide-and-fade layout transitions, attaches the view model's eight models and the view lifecycle
 * to the binding, and calls fragment.setUpPlayer. It then wires the player control views' clicks,
 * layout, touch and seek events to the control view initiator. Finally it collects
 * playerControlState and productPreviewState into the control and product binding providers, only
 * while the view lifecycle is at least STARTED, and cancels that collection with the view's
 * lifecycleScope.
 */
package contentplay.rentenix.ui

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.animation.AnimatedLayoutTransition
import app.ui.binding.MultiSectionBinding
import co.dalleno.chat.ui.adapter.ChatAdapter
import app.common2.setOnClick
import app.common2.DensityUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import playercontrol.ControlLayoutListener
import playercontrol.SeekBarLayoutListener
import playercontrol.TimelineSeekbarListener
import app.player.control.TouchForwarder
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment

class RenteNixInflateListener(val fragment: RenteNixFragment) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, view: View?) {
        // A null inflated view leaves fragment.binding null, and the run block below is then
        // skipped, so nothing gets wired.
        fragment.binding = view?.let { DataBindingUtil.bind<MultiSectionBinding>(it) }

        fragment.binding?.run {
            // Removing the item animator stops RecyclerView from animating item changes in the
            // chat list.
            panel.recyclerView.itemAnimator = null
            panel.recyclerView.adapter = ChatAdapter()

            // Slide and fade animations for the flipper view
            val layoutTransition = AnimatedLayoutTransition()
            // The animators have no target object; LayoutTransition sets each animating child as
            // the target. Slide-in moves a view from 60 dp right of its place to 0 while fading
            // alpha from 0 to 1 over 500 ms, and slide-out is the exact reverse.
            val animatorSlideIn = ObjectAnimator.ofPropertyValuesHolder(
                null as Any?,
                PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_X,
                    java.lang.Float.valueOf(DensityUtils.dpToPx(60f).toFloat()),
                    java.lang.Float.valueOf(0.0f)
                ),
                PropertyValuesHolder.ofFloat(
                    View.ALPHA,
                    java.lang.Float.valueOf(0.0f),
                    java.lang.Float.valueOf(
                        1.0f
                    )
                )
            )
            animatorSlideIn.setDuration(500)
            val animatorSlideOut = ObjectAnimator.ofPropertyValuesHolder(
                null as Any?,
                PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_X,
                    java.lang.Float.valueOf(0.0f),
                    java.lang.Float.valueOf(DensityUtils.dpToPx(60f).toFloat())
                ),
                PropertyValuesHolder.ofFloat(
                    View.ALPHA,
                    java.lang.Float.valueOf(1.0f),
                    java.lang.Float.valueOf(
                        0.0f
                    )
                )
            )
            animatorSlideOut.setDuration(500)
            layoutTransition.putAnimator(
                panel.flipper.id,
                LayoutTransition.DISAPPEARING,
                animatorSlideOut,
                null
            )
            layoutTransition.putAnimator(
                panel.flipper.id,
                LayoutTransition.APPEARING,
                animatorSlideIn,
                null
            )
            // Turning off parent-hierarchy animation keeps the flipper's appear and disappear
            // changes from also animating the layout of the views that contain it.
            layoutTransition.setAnimateParentHierarchy(false)

            (panel.root as ViewGroup).layoutTransition = layoutTransition

            // The lambda dereferences layoutTransition directly, so each group passed below must
            // already have one, for example from animateLayoutChanges in its layout; otherwise the
            // call throws.
            val disableTransition: (ViewGroup) -> Unit = { viewGroup: ViewGroup ->
                viewGroup.layoutTransition.setAnimateParentHierarchy(false)
            }

            disableTransition(toolbar.firstLayout)
            disableTransition(toolbar.secondLayout)
            disableTransition(footer.controlsLayout)
            disableTransition(root)

            // The lifecycle owner lets the binding observe lifecycle-aware values in the models
            // set next, and that observation stops when the view is destroyed.
            lifecycleOwner = fragment.viewLifecycleOwner

            setFirstModelBinding(fragment.viewModel.firstModel)
            setFifthModelBinding(fragment.viewModel.fifthModel)
            setThirdModelBinding(fragment.viewModel.thirdModel)
            setSecondModelBinding(fragment.viewModel.secondModel)
            setSixthModelBinding(fragment.viewModel.sixthModel)
            setEighthModelBinding(fragment.viewModel.eighthModel)
            setFourthModelBinding(fragment.viewModel.fourthModel)
            setSeventhModelBinding(fragment.viewModel.seventhModel)

            // fragment.setUpPlayer runs only after fragment.binding and all eight models are set.
            fragment.setUpPlayer()

            // controlsBindingProvider supplies the control views, and every listener below
            // forwards to this same viewInitiator.
            val viewInitiator = fragment.controlViewInitiator.value
            val controls = viewInitiator.controlsBindingProvider()
            controls.playButton.setOnClick { viewInitiator.onPlayClicked() }
            controls.pauseButton.setOnClick { viewInitiator.onPauseClicked() }
            controls.playbackSpeedButton.setOnClick { viewInitiator.onPlaybackSpeedClicked() }
            controls.timelinePartLayout.setOnClick { viewInitiator.onTimelinePartClicked() }
            controls.rootLayout.addOnLayoutChangeListener(
                ControlLayoutListener(
                    viewInitiator
                )
            )
            // The tooltip text is resolved from a string resource through the control root's
            // context.
            controls.tooltipView.setToolTipText(
                controls.rootLayout.context.getString(2132019763)
            )
            controls.tooltipView.setOnToolTipClickListener { viewInitiator.tooltipClicked() }
            // The seek bar forwards its layout changes, raw touches and timeline seek changes to
            // viewInitiator through three separate listener objects.
            controls.seekBar.addOnLayoutChangeListener(SeekBarLayoutListener(viewInitiator))
            controls.seekBar.setOnTouchListener(TouchForwarder(viewInitiator))
            controls.seekBar.setOnTimelineSeekbarChangeListener(
                TimelineSeekbarListener(
                    viewInitiator
                )
            )

            (fragment.viewModel).playerControlState
                .flowWithLifecycle(
                    fragment.viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                .onEach(fragment.controlBindingProvider.value::onChanged)
                .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

            (fragment.viewModel).productPreviewState
                .flowWithLifecycle(
                    fragment.viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                .onEach(fragment.productBindingProvider.value::onChanged)
                .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        }
    }
}
