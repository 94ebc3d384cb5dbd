/*
 * Factory functions that each turn a receiver into a suspend callback handling one emitted value.
 * The claim flag is folded into the Done UI state, preview and toolbar states are bound onto
 * views, and upload states are handed to their handler. Notification payloads go either to the
 * system tray or, unless the user is already on one particular screen, to an in-app dialog
 * fragment picked by payload subtype. Each callback does its work inline on every emission and
 * keeps no state of its own.
 */
package garteto

import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.common2.toBundle
import co.dalleno.common.ui.model.ImageType
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import com.bumptech.glide.Glide
import databinding.TimeMachinePreviewProductBinding
import kotlinx.coroutines.flow.update
import timber.log.Timber as Logger
import navutil.findNavController
import notificationdisplay.DisplayType
import binding.provider.ContextBindingProvider
import ui.state.ProductPreviewUiState
import pushobserver.GripShowNotificationPayloadEventObserver
import show.grip.R
import show.grip.presentation.buzzboosterpush.WelveViaPushDialogFragment
import show.grip.presentation.griprunpush.GripRunPushDialogFragment
import show.grip.presentation.inapppush.InAppPushDialogFragment
import show.grip.presentation.missionevent.MissionEventPushDialogFragment
import show.grip.presentation.pointsavedpush.PointSavedPushDialogFragment
import show.grip.presentation.garteto.viewmodel.GarteToViewModel
import app.live.product.GarteToState
import toolbarbinder.ToolbarBinder
import toolbarstate.ToolbarUiState
import upload.UploadStateHandler
import zendetec.UploadState

fun TimeMachineStateObserver(
    viewModel: GarteToViewModel
): suspend (Boolean) -> Unit = {
    // The new state is built once from the current value and then set without re-reading it
    val state = viewModel.mutableUiState.value as? GarteToState.Done
    if (state != null) {
        val newState = state.copy(canClaim = it)
        viewModel.mutableUiState.update { newState }
    }
}

fun GripPreviewStateObserver(
    viewModel: ContextBindingProvider
): suspend (ProductPreviewUiState) -> Unit = {
    fun TimeMachinePreviewProductBinding.setUiState(uiState: ProductPreviewUiState) {
        with(uiState) {
            // Visibility and horizontal offset come straight from the UI state, which lets the
            // preview slide in and out.
            root.isVisible = isVisible
            root.translationX = translateX
        }
        with(uiState.product) {
            // The count view is the row's title: it gets the product name, and the price view
            // gets the price.
            priceText.text = price
            countText.text = name
            belteFenBadge.isVisible = isFlash
            // Glide shows the placeholder while loading and the error drawable if the load fails;
            // the ImageType postfix is appended to the raw URL to request that image variant.
            Glide
                .with(viewModel.contextProvider())
                .load(imageUrl + ImageType.F_W250_H250.postfix)
                .placeholder(R.drawable.ic_default_product_24)
                .error(R.drawable.ic_error_product_24)
                .into(iconView)
        }
    }
    viewModel.bindingProvider().setUiState(it)
}

fun TowerToolbarStateObserver(
    viewModel: ToolbarBinder
): suspend (ToolbarUiState) -> Unit = {
    val title = it.title
    viewModel.binding().titleText.text = title
    viewModel.binding().backButton.isVisible = it is ToolbarUiState.Back
}

fun AppClipGripShowNotificationPayloadEventObserver(
    viewModel: GripShowNotificationPayloadEventObserver
): suspend (NotificationPayloadDomain) -> Unit = { payload ->
    val displayType = DisplayType.from(payload)
    Logger.tag("GripShowNotificationPayloadEventObserver")
    Logger.d("onChanged payload=$payload, displayType=$displayType")
    when (displayType) {
        DisplayType.SYSTEM_TRAY -> {
            // The payload's raw data becomes the notification's extras bundle.
            viewModel.systemNotificationRegister.show(
                title = payload.title,
                message = payload.body,
                bundle = payload.rawData.toBundle()
            )
        }
        DisplayType.IN_APP_DIALOG -> {
            // Walks the outer nav host to the nested main host's current destination; a null at
            // any step gives a null id, which does not match, so the dialog is shown.
            viewModel.fragmentManager
                .findFragmentById(R.id.towerNavHostFragment)
                ?.childFragmentManager
                ?.findFragmentById(R.id.mainNavHostFragment)
                ?.findNavController()
                ?.currentDestination
                ?.id
                .let { fragmentId ->
                    fragmentId == R.id.galnoToFragment
                }.run {
                    // On that destination the payload is only logged and no dialog appears.
                    if (this) {
                        Logger.tag("GripShowNotificationPayloadEventObserver")
                        Logger.d("maybeShowInAppNotificationDialog isGalnoToFragmentVisible=true")
                    } else {
                        // Chooses the dialog fragment type that matches the payload subtype and
                        // passes the payload to its factory.
                        fun createFragment() = when (payload) {
                            is NotificationPayloadDomain.Default -> {
                                InAppPushDialogFragment.Factory.newInstance(payload)
                            }
                            is NotificationPayloadDomain.PointSaved -> {
                                PointSavedPushDialogFragment.newInstance(payload)
                            }
                            is NotificationPayloadDomain.MissionEvent -> {
                                MissionEventPushDialogFragment.newInstance(payload)
                            }
                            is NotificationPayloadDomain.GripRun -> {
                                GripRunPushDialogFragment.newInstance(payload)
                            }
                            is NotificationPayloadDomain.WelveViaData -> {
                                WelveViaPushDialogFragment.newInstance(payload)
                            }
                        }
                        // allowStateLoss lets the commit run after the activity state is saved
                        // without throwing; container id 0 adds the fragment with no view
                        // container.
                        viewModel.dialogFragmentManager.commit(allowStateLoss = true) {
                            add(0, createFragment())
                        }
                    }
                }
        }
    }
}

/**
 * Passes every upload state straight to the handler.
 */
fun UploadStateObserver(
    viewModel: UploadStateHandler
): suspend (UploadState) -> Unit = {
    viewModel.handle(
        uploadState = it
    )
}
