package app.ui.binding

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.LiveData
import app.binding6.LayoutTransitions
import app.binding6.ViewBindingAdapter
import app.binding6.VisibilityBindingAdapter
import app.ui.contract.EventfulScreenState
import app.ui.contract.MainScreenActions
import app.ui.contract.PlaybackScreenState
import app.ui.contract.SimpleActions
import app.ui.contract.ToggleActions
import app.ui.contract.TrackingViewModel
import co.dalleno.common.ui.widget.HorizontalSlidingPanel
import edit.EditModel
import interaction.InteractionModel

/*
 * The names RenteNixPlayerBinding (the VOD and clip pages' interaction layer) reads its base, its sections, its models
 * and its widgets by, over the members those types declare under other names.
 */

/** A panel open or close request: a one-shot event, read once. */
typealias PanelEvent = event.Event<*>

// MultiSectionBinding's views and sections.

internal val MultiSectionBinding.contentContainer: ConstraintLayout get() = root

internal val MultiSectionBinding.loadingProgress: ContentLoadingProgressBar get() = progress

internal val MultiSectionBinding.trackingBinding: DoubleClickBinding get() = toolbar

internal val MultiSectionBinding.editHighlightBinding: ContentBinding get() = tabBar

internal val MultiSectionBinding.overlayView: View get() = divider

internal val MultiSectionBinding.interactionBinding: ProductBinding get() = panel

internal val MultiSectionBinding.supplementaryBinding: PlayerControlsBinding get() = footer

// MultiSectionBinding's models.

internal var MultiSectionBinding.screenState: EventfulScreenState?
  get() = firstModel
  set(value) { firstModel = value }

internal var MultiSectionBinding.trackingViewModel: TrackingViewModel?
  get() = secondModel
  set(value) { secondModel = value }

internal var MultiSectionBinding.simpleActions: SimpleActions?
  get() = thirdModel
  set(value) { thirdModel = value }

internal var MultiSectionBinding.mainScreenActions: MainScreenActions?
  get() = fourthModel
  set(value) { fourthModel = value }

internal var MultiSectionBinding.interactionModel: InteractionModel?
  get() = fifthModel
  set(value) { fifthModel = value }

internal var MultiSectionBinding.editModel: EditModel?
  get() = sixthModel
  set(value) { sixthModel = value }

internal var MultiSectionBinding.toggleActions: ToggleActions?
  get() = seventhModel
  set(value) { seventhModel = value }

internal var MultiSectionBinding.playbackScreenState: PlaybackScreenState?
  get() = eighthModel
  set(value) { eighthModel = value }

// The sections' setters.

internal fun DoubleClickBinding.setViewModel(viewModel: TrackingViewModel?) = setModel(viewModel)

internal fun ContentBinding.setScreenState(screenState: EventfulScreenState?) = setItem(screenState)

/** The edit-highlight section's container is its root. */
internal val ContentBinding.highlightContainer: View get() = root

internal fun ItemModelBinding.setEditModel(editModel: EditModel?) = setViewModel(editModel)

internal fun SettingsActionsBinding.setToggleActions(toggleActions: ToggleActions?) = setState(toggleActions)

internal fun ProductBinding.setMainScreenActions(mainScreenActions: MainScreenActions?) = setProductModel(mainScreenActions)

internal fun ProductBinding.setInteractionModel(interactionModel: InteractionModel?) = setListModel(interactionModel)

internal fun PlayerControlsBinding.setSimpleActions(simpleActions: SimpleActions?) = setItem(simpleActions)

// The screen state's visibility.

@Suppress("UNCHECKED_CAST")
internal fun EventfulScreenState.isVisible(): LiveData<Boolean> = visible as LiveData<Boolean>

// The widgets' helpers.

/** Shows the view while [visible], else takes it out of the layout. */
internal fun VisibilityBindingAdapter.setVisible(view: View, visible: Boolean) = ViewBindingAdapter.setVisibleFlag(view, visible)

/** Gives the group a LayoutTransition unless its layout already gave it one. */
internal fun LayoutTransitions.enableLayoutTransition(viewGroup: ViewGroup) {
  if (viewGroup.layoutTransition == null) {
    viewGroup.layoutTransition = LayoutTransition()
  }
}

internal var HorizontalSlidingPanel.isOpened: Boolean
  get() = opened
  set(value) { opened = value }

internal fun HorizontalSlidingPanel.PanelPagerAdapter.panelPosition(): Int = openedPosition()

internal fun HorizontalSlidingPanel.Companion.closePanel(panel: HorizontalSlidingPanel) = HorizontalSlidingPanel.close(panel)
