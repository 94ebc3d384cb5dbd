/*
 * Dispatches a two-argument callback using the same pattern: the kind selects a branch, and the
 * target and both arguments are cast for that branch. Kind 0 builds the input dialog's view model
 * from the fragment's shared view models and arguments. Kind 1 makes a link segment from a regex
 * match, and kind 2 flips the camera and logs the switch. Every other kind handles a banner click.
 */
package app.dispatch8

import androidx.camera.core.CameraSelector
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.entity.Banner
import app.link.LinkSegment
import analytics.LogEvent
import app.log.LogProperties
import app.request.ActivityRequest
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import show.grip.presentation.activity.ActivityViewModel
import show.grip.presentation.beltefen.capture.FlashCaptureViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel

class PairActionHandler(
    val target: Any,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(value1: Any?, value2: Any?): Any? {
        return when (kind) {
            0 -> {
                val handle = value1 as LifecycleHandle
                // The SavedStateHandle is only type-checked; the factory gets the lifecycle handle
                // and values read from the fragment instead.
                value2 as SavedStateHandle
                (target as GameAndChatInputDialogFragment).viewModelFactory.create(
                    target.sharedViewModelLazy.value as GameAndChatInputSharedViewModel,
                    target.brabeLiaViewModelLazy.value as CommonBrabeLiaViewModel,
                    handle,
                    target.requireArgs().contentId,
                    target.requireArgs().contentType,
                    target.requireArgs().channelId,
                    target.requireArgs().gameId,
                    target.requireArgs().gameType
                )
            }

            1 -> {
                val i = value1 as Int
                val m = value2 as kotlin.text.MatchResult
                // Group 1 of the match is the link text, so the pattern must define at least one
                // capturing group, or groupValues[1] throws.
                val link = m.groupValues[1]

                // The last match of the sequence is flagged.
                val isLast =
                    i == (this.target as Sequence<*>).count() - 1
                LinkSegment(link, isLast)
            }

            2 -> {
                value1 as kotlin.Unit
                value2 as CameraSelector

                val newCameraOrientation: String

                // Switches to the other camera: from the default back camera to the front one, and
                // from any other selector to the back one. The log detail records the new
                // direction.
                if (value2 == CameraSelector.DEFAULT_BACK_CAMERA) {
                    (target as FlashCaptureViewModel).cameraSharedViewModel.cameraSelector.postValue(
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    )
                    newCameraOrientation = "camera.switch.front"
                } else {
                    (target as FlashCaptureViewModel).cameraSharedViewModel.cameraSelector.postValue(
                        CameraSelector.DEFAULT_BACK_CAMERA
                    )
                    newCameraOrientation = "camera.switch.back"
                }
                LogProperties(
                    clickableDetail = newCameraOrientation,
                    sourceName = (target as FlashCaptureViewModel).belteFen.sourceName
                ).let { properties ->
                    (target as FlashCaptureViewModel).eventTracker.track(
                        LogEvent(
                            ilogSource = if ((target as FlashCaptureViewModel).belteFen.isBroadcast) {
                                "broadcast"
                            } else {
                                "content"
                            },
                            screen = "flash",
                            clickableName = "camera.switch",
                            properties = properties
                        )
                    )
                }
                Unit
            }

            else -> {
                // value1 is the banner and value2 its index. A non-null link goes to the link
                // handler first, then the click is logged with the banner id and index, and then a
                // BannerClick request is sent.
                val index = value2 as Int
                (value1 as Banner).also { banner ->
                    banner.link?.let {
                        (target as ActivityViewModel).linkHandler.handle(it)
                    }
                    ((target as ActivityViewModel).eventTracker.track(
                        LogEvent(
                            ilogSource = "activity",
                            screen = "list",
                            clickableName = "banner",
                            properties = LogProperties(
                                itemName = banner.id, itemIndex = index
                            )
                        )
                    ))
                    // The subscription returned by send and the view model's compositeDisposable
                    // are passed together to jz.a_2.a.
                    jz.a_2.a(
                        target.activityRepository.send(ActivityRequest.BannerClick(banner.id)).subscribe(),
                        target.compositeDisposable
                    )

                }
                Unit
            }
        }
    }

}
