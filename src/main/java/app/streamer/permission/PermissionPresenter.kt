/*
 * Reads permission grant state and pushes it into playback settings on the view model, which is
 * held only as PlaybackControls. requestPermissions merges the provider's permission with the
 * camera and record-audio permissions to set autoplay, then maps each single permission to one
 * further setting.
 */
package app.streamer.permission

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.permission.types.CameraPermission
import app.permission.types.PermissionProvider
import app.permission.types.RecordAudioPermission
import app.playback.PlaybackControls
import co.dalleno.commons.android.LifecycleCompositeDisposable
import show.grip.presentation.streamer.permission.viewmodel.GripShowStreamerPermissionViewModel

class PermissionPresenter(
    activity: FragmentActivity,
    viewEventReceiver: GripShowStreamerPermissionViewModel,
    val disposables: LifecycleCompositeDisposable,
) {

    val activity: Activity = activity

    val viewEventReceiver: PlaybackControls = viewEventReceiver

    fun requestPermissions(){
        val permissions = PermissionProvider.getPermission()
            .merge(CameraPermission.INSTANCE)
            .merge(RecordAudioPermission.INSTANCE)
        val permissionStatus = permissions.isGranted()

        // Autoplay follows the merged permission's state, while muted, looping and controls
        // visibility each follow one permission alone.
        viewEventReceiver.setAutoPlay(permissionStatus)
        viewEventReceiver.setMuted(PermissionProvider.getPermission().isGranted())
        viewEventReceiver.setLooping(CameraPermission.INSTANCE.isGranted())
        viewEventReceiver.setControlsVisible(RecordAudioPermission.INSTANCE.isGranted())
    }
}
