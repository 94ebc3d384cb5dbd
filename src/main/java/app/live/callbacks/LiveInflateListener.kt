/*
 * Runs once the page view stub inflates. It binds the inflated view, stores the binding on the
 * fragment, and then wires the page: chat list adapters, animated layout transitions for banners
 * and detail panels, coupon fly-in targets, the view models for data binding, three child
 * fragments, the player control listeners and a lifecycle-gated collection of control UI state. It
 * uses viewLifecycleOwner and childFragmentManager, so it must run while the fragment's view
 * exists. Each inflate replaces the child fragments in their containers rather than adding more.
 */
package app.live.callbacks

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.animation.AnimatedLayoutTransition
import app.ui.binding.PageBinding
import co.dalleno.chat.ui.adapter.ChatAdapter
import app.common2.DensityUtils
import app.game.functions.GameFragmentArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import presentation.torvadex.ContentNotificationFragmentArgs
import ui.seekbar.SeekBarChangeListener
import show.grip.R
import show.grip.presentation.shared.view.ImmediateCouponView
import show.grip.presentation.shared.view.LiveCouponView
import show.grip.domain.model.ContentViewingType
import show.grip.presentation.contentnotification.ContentNotificationFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.recommend.tab.view.BriviZoTabFragment
import show.grip.presentation.game.GameFragment

class LiveInflateListener(private val liveFragment: LiveFragment) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, view: View) {
        val dataBinding = DataBindingUtil.bind<PageBinding>(view)
        // Assigned before the null check, so the fragment's binding is cleared, not left stale,
        // when binding fails, and all wiring below is skipped.
        liveFragment.viewBinding = dataBinding
        if (dataBinding == null) return

        dataBinding.liveInteractionViewBinding.also { footer ->
            footer.productList.itemAnimator = null
            val chatAdapter = ChatAdapter()
            footer.productList.adapter = chatAdapter

            // Built with no target; these animators hold only the property changes: sliding in
            // from 60 dp to the right while fading in.
            val showBannerAnim = ObjectAnimator.ofPropertyValuesHolder(
                null as Any?,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DensityUtils.dpToPx(60f).toFloat(), 0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            )
            // Mirror of the show animation: slides 60 dp to the right while fading out.
            val hideBannerAnim = ObjectAnimator.ofPropertyValuesHolder(
                null as Any?,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, DensityUtils.dpToPx(60f).toFloat()),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            )
            val bannerTransition = AnimatedLayoutTransition().apply {
                putAnimator(footer.timeDealTimer.id, LayoutTransition.DISAPPEARING, hideBannerAnim, 500L)
                putAnimator(footer.timeDealTimer.id, LayoutTransition.APPEARING, showBannerAnim, 500L)
                putAnimator(footer.imageFlipper.id, LayoutTransition.DISAPPEARING, hideBannerAnim, 500L)
                putAnimator(footer.imageFlipper.id, LayoutTransition.APPEARING, showBannerAnim, null)
                // Keeps banner changes animated inside this container without also animating its
                // ancestors' layouts.
                setAnimateParentHierarchy(false)
            }
            (footer.root as ViewGroup).layoutTransition = bannerTransition

            // Evaluated each time a coupon asks, so it returns the footer's position at arrival
            // time, not at inflation when it may not be laid out yet.
            val couponArrivalCenterPosition = { footer.root.centerOnScreen() }
            with(footer.couponBinding) {
                // Same screen point, converted to each coupon view's own Position type.
                liveCouponView.setReceiveCouponArrivalCenterPosition { couponArrivalCenterPosition().let { LiveCouponView.Position(it.x.toFloat(), it.y.toFloat()) } }
                immediateCouponView.setReceiveCouponArrivalCenterPosition { couponArrivalCenterPosition().let { ImmediateCouponView.Position(it.x.toFloat(), it.y.toFloat()) } }
            }

            // Hides a detail panel by shrinking it to zero while moving it 120 dp left and 90 dp
            // down and fading it out; showDetailAnim plays the exact reverse.
            val hideDetailAnim = ObjectAnimator.ofPropertyValuesHolder(
                null as Any?,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -DensityUtils.dpToPx(120f).toFloat()),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, DensityUtils.dpToPx(90f).toFloat()),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            )
            val showDetailAnim = ObjectAnimator.ofPropertyValuesHolder(
                null as Any?,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -DensityUtils.dpToPx(120f).toFloat(), 0f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, DensityUtils.dpToPx(90f).toFloat(), 0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            )
            // Both the activated product panel and the game container use the same 400 ms pair, so
            // switching between them looks the same.
            val productDetailTransition = AnimatedLayoutTransition().apply {
                putAnimator(footer.activatedProductViewBinding.id, LayoutTransition.DISAPPEARING, hideDetailAnim, 400L)
                putAnimator(footer.activatedProductViewBinding.id, LayoutTransition.APPEARING, showDetailAnim, 400L)
                putAnimator(footer.gameFragment.id, LayoutTransition.DISAPPEARING, hideDetailAnim, 400L)
                putAnimator(footer.gameFragment.id, LayoutTransition.APPEARING, showDetailAnim, 400L)
                setAnimateParentHierarchy(false)
            }
            footer.chatContainer.layoutTransition = productDetailTransition

            // Focusing the field never raises the soft keyboard.
            footer.searchInput.showSoftInputOnFocus = false
            // A tap on it opens the game-and-chat input dialog (LiveViewModel.chatInputClick).
            footer.searchInput.setOnClickListener(liveFragment.livePlayViewModel.chatInputClick)
        }
        dataBinding.allChatViewBinding.also { header ->
            header.recyclerView.itemAnimator = null
            val chatAdapter = ChatAdapter()
            header.recyclerView.adapter = chatAdapter
        }

        // These containers take their transitions from the layout; only parent-hierarchy animation
        // is switched off here.
        dataBinding.liveSupplementaryViewBinding.run {
            val viewGroup = root as ViewGroup
            viewGroup.layoutTransition.setAnimateParentHierarchy(false)
        }
        dataBinding.contentPlayerTrackingViewBinding.also { tracking ->
            tracking.firstLayout.layoutTransition.setAnimateParentHierarchy(false)
            tracking.secondLayout.layoutTransition.setAnimateParentHierarchy(false)
        }

        dataBinding.rootLayout.layoutTransition.setAnimateParentHierarchy(false)

        // The panel's coupons fly toward the centre of the whole page, not the footer.
        with(dataBinding.panelView.couponView) {
            setReceiveCouponArrivalCenterPosition { dataBinding.root.centerOnScreen().let { ImmediateCouponView.Position(it.x.toFloat(), it.y.toFloat()) } }
        }

        dataBinding.let {
            // The view lifecycle owner lets the layout's observable bindings update only while the
            // fragment's view is alive.
            it.lifecycleOwner = liveFragment.viewLifecycleOwner
            it.tabModel = liveFragment.livePlayViewModel.tabModel
            it.footerModel = liveFragment.livePlayViewModel.footerModel
            it.headerModel = liveFragment.livePlayViewModel.headerModel
            it.stepModel = liveFragment.livePlayViewModel.stepModel
            it.menuModel = liveFragment.livePlayViewModel.menuModel
            it.bannerModel = liveFragment.livePlayViewModel.bannerModel
            it.dialogModel = liveFragment.livePlayViewModel.dialogModel
            it.listModel = liveFragment.livePlayViewModel.listModel
            it.sheetModel = liveFragment.livePlayViewModel.sheetModel
            it.rowModel = liveFragment.livePlayViewModel.rowModel
            it.cardModel = liveFragment.livePlayViewModel.cardModel
            it.panelModel = liveFragment.livePlayViewModel.panelModel
            it.optionModel = liveFragment.livePlayViewModel.optionModel
        }

        // Game
        val gameFragment = GameFragment.GameFragmentFactory.newInstance(
            GameFragmentArgs(
                liveFragment.navArgs<LiveFragmentArgs>().value.contentParam.contentKeyWithCover.contentId,
                ContentViewingType.LIVE
            )
        )
        // allowStateLoss lets the commit go through even after the fragment's state was saved; the
        // content id comes from the fragment's nav args.
        liveFragment.childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.game_container, gameFragment, null)
        }

        // Content notification
        val notificationFragment = ContentNotificationFragment.newInstance(
            ContentNotificationFragmentArgs(
                liveFragment.navArgs<LiveFragmentArgs>().value.contentParam.contentKeyWithCover.contentId,
                ContentViewingType.LIVE
            )
        )
        // Same pattern and same content id as the game fragment, for the notification container.
        liveFragment.childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.content_notification_container, notificationFragment, null)
        }

        // Recommended products
        val contentId =
            liveFragment.navArgs<LiveFragmentArgs>().value.contentParam.contentKeyWithCover.contentId
        val recommendTabFragment = BriviZoTabFragment.newInstance(contentId)
        // Recommended products use the same content id, read once more from the nav args.
        liveFragment.childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.recommend_products_container, recommendTabFragment, null)
        }

        // The booster view observes the fragment's lifecycle, not the view lifecycle used for the
        // flow below.
        liveFragment.lifecycle.addObserver(dataBinding.liveInteractionViewBinding.boosterView)

        // Reading value creates the presenter if it doesn't exist yet; a tap on either control
        // layout calls updateVisibilityControl(true).
        liveFragment.noticePresenter.value.run {
            val controlsBinding = controls()
            controlsBinding.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this))
            controlsBinding.controlsLayout.setOnClickListener { updateVisibilityControl(true) }
            controlsBinding.progressLayout.setOnClickListener { updateVisibilityControl(true) }
        }

        // Collection runs only while the view is at least STARTED, pauses below it, and ends when
        // the view's lifecycleScope is cancelled. The bound reference reads lazyHost.value once,
        // here, and every emission goes to that same object.
        with(liveFragment) {
            val liveContentUiStateFlow =
                livePlayViewModel.controlUiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            liveContentUiStateFlow.onEach(lazyHost.value::onChanged)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}

// Center of the view in screen coordinates.
private fun View.centerOnScreen(): Point {
    // Screen position of the top-left corner plus half the size, with integer division: location
    // (100, 400), width 301, height 200 gives (250, 500).
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Point(location[0] + width / 2, location[1] + height / 2)
}
