/*
 * Requests audio media permission and, once it is granted, runs NotificationSoundWorker once
 * through WorkManager. The worker's state is then reported to the handler's UI callbacks.
 * Observation is tied to the fragment's view lifecycle, so updates stop when that view is
 * destroyed.
 */
package notification.settings2

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import co.dalleno.notification.ui.worker.NotificationSoundWorker
import app.permission.types.MediaAudioPermission

class SoundClickedContinuation(private val handler: NotificationSettingsViewEventHandler) {

    suspend operator fun invoke() {
        val accepted = handler.permissionRequester.requestWithFeedback(
            MediaAudioPermission,
            2132018766,
            2132017641,
            2132018767
        )
        // A refusal ends here, with no work enqueued.
        if (!accepted) {
            return
        }
        val notificationSoundWorker =
            OneTimeWorkRequestBuilder<NotificationSoundWorker>().build()
        val workInfos =
            WorkManager.getInstance(handler.requireContext())
        workInfos.enqueue(notificationSoundWorker)
        // viewLifecycleOwner throws if the fragment has no view, so this must run while the view
        // exists.
        workInfos.getWorkInfoByIdLiveData(notificationSoundWorker.id)
            .observe(handler.fragment.viewLifecycleOwner) { workInfo: WorkInfo ->
                when (workInfo.state) {
                    WorkInfo.State.RUNNING -> {
                        handler.eventReceiver.notifyProgress("playing")
                    }

                    // Each end state clears the progress text, while ENQUEUED and BLOCKED leave it
                    // unchanged.
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        handler.eventReceiver.notifyProgress("")
                    }

                    WorkInfo.State.SUCCEEDED -> {
                        handler.eventReceiver.notifyProgress("")
                    }

                    else -> {}
                }
            }
    }

}
