/*
 * A single function object whose tag picks one of seven handlers, each casting target, argument
 * and the incoming value to the types that branch needs. The handlers show an error for the shorts
 * list, attach a cover image, map live info, set up a camera capture session, create a comment,
 * send share statistics and publish RTMP stream info. Every branch except tag 4 returns Unit; tag
 * 4 returns whatever createComment returns.
 */
package app.ui.click3

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.galnoto.viewmodel.RtmpStreamViewModel
import app.rtmp.RtmpStreamInfo
import app.scheme.viewmodel.SchemeViewModel
import app.usecase.CommentPagingUseCase
import app.usecase.ContentPagingUseCase
import app.ui.binding5.RecyclerRefreshBinding2
import app.rtmp.render.Device
import co.dalleno.common.ui.model.ImageType
import app.navigation5.NavDestination
import app.model7.GalnoTo
import app.attachment.AttachedMedia
import app.feed3.LiveInfoMapTask
import app.feed3.LiveRepositoryImpl
import show.grip.data.firestore.entity.LiveInfoFirestoreEntity
import show.grip.presentation.galnoto.GalnoToViewModel

// Shared callback: tag selects how target and argument are used.
class CallbackDispatcher(
    private val tag: Int,
    private val target: Any?,
    private val argument: Any?
) : (Any?) -> Any? {
    /**
     * Any tag outside 0 to 5 reaches the else branch, so target must then be an
     * RtmpStreamViewModel.
     */
    override fun invoke(value: Any?): Any? = when (tag) {
        0 -> {
            val error = value as Throwable
            val dependencies = target as TagShortsListDependencies
            dependencies.brabeLia.show(dependencies.errorMessageConverter.getErrorMessage(error))
            (argument as RecyclerRefreshBinding2).refreshLayout.isRefreshing = false
            Unit
        }
        1 -> {
            // The cover Uri is coverUrl with the F_W130_H130 postfix appended; argument supplies
            // the attached media Uri itself.
            val coverUri = Uri.parse((value as GalnoTo).coverUrl + ImageType.F_W130_H130.postfix)
            (target as GalnoToViewModel).attachedMedia.postValue(
                AttachedMedia(argument as Uri, coverUri, true)
            )
            Unit
        }
        2 -> {
            val entity = value as LiveInfoFirestoreEntity
            val repository = target as LiveRepositoryImpl
            // Mapping runs through the repository's transaction runner, with argument as the
            // String key for the entity.
            repository.transactionRunner.execute(LiveInfoMapTask(repository, argument as String, entity, 0))
            Unit
        }
        3 -> {
            val request = argument as CaptureRequest
            val session = value as CameraCaptureSession
            val device = target as Device
            // The session is stored on the device before the repeating request starts, so it is
            // kept even if starting the request fails.
            device.captureSession = session
            try {
                session.setRepeatingRequest(request, null, device.cameraHandler)
            } catch (e: IllegalStateException) {
                device.recreateSession(device.sessionConfig)
            } catch (e: Exception) {
                Log.e(device.logTag, "Error", e)
            }
            Unit
        }
        4 -> {
            val key = value as Long
            val useCase = target as CommentPagingUseCase
            useCase.commentRepository.createComment(key, (argument as ContentPagingUseCase.PagingParam).content, useCase.playType)
        }
        5 -> {
            val destination = value as NavDestination
            (target as SchemeViewModel).sendShareStatistics(destination)
            // Statistics are sent before the unavailable cause is logged; argument must be a Uri.
            SchemeViewModel.logUnavailableCause(destination, argument as Uri)
            Unit
        }
        else -> {
            val streamInfo = value as RtmpStreamInfo
            // Sets argument only while the view model's streamInfo is still null; once it holds a
            // value, later calls do nothing.
            if ((target as RtmpStreamViewModel).streamInfo.value == null) {
                @Suppress("UNCHECKED_CAST")
                (argument as MutableLiveData<RtmpStreamInfo>).setValue(streamInfo)
            }
            Unit
        }
    }
}
