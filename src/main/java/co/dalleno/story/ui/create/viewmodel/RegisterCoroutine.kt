/*
 * Finishes story registration after CreateStoryViewModel's own checks. It validates a new
 * reservation time and the tag text, writes the state into the upload cache through
 * story.setUploadCache, and then schedules a WorkManager job that requires a connected network.
 * Edit mode enqueues a StoryEditWorker, while creation enqueues a ZendeTecWorker as unique work.
 * The screen is told to navigate up only after the job is enqueued; on an invalid tag it stays
 * open and shows an error dialog instead.
 */
package co.dalleno.story.ui.create.viewmodel

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.story.ui3.CreateStoryUiState
import app.story.ui3.ImageSourceItem
import app.story.ui3.ShortsListViewItem
import app.story.ui3.UiEvent
import app.upload2.ImageSource
import app.upload2.ZendeTecCacheDomain
import co.dalleno.upload.ui.progress.work.story.StoryEditWorker
import co.dalleno.upload.ui.progress.work.story.ZendeTecWorker

internal suspend fun CreateStoryViewModel.registerCoroutine(
    current: CreateStoryUiState,
    isNotificationEnabled: Boolean,
) {
    // Only a new reservation time, with no existing reservation id, is validated. Anything thrown
    // here ends the coroutine before the cache is written and reaches the view model's exception
    // handler.
    if (current.reservationId.isNullOrBlank()) {
        reservation.validateReservation(
            startTimeMillis = current.reservationStartTimeMillis ?: 0L,
        )
    }

    val networkType = NetworkType.CONNECTED

    val state = _state.value
    // 해시태그 규격 체크
    val validateHashTag = state.tagText
        .replace(" ", "")
        .toCharArray()
        .all {
            Character.isLetterOrDigit(it)
        }
    // Spaces are removed, and every remaining character must be a letter or digit: 'cat dog'
    // passes, '#cat' fails on '#', a tab fails, and an empty tag text passes.
    if (!validateHashTag) {
        eventsChannel.trySend(UiEvent.ShowTagFormatErrorDialog)
        return
    }

    val filterItems = state.imageItems
        .filterIsInstance<ShortsListViewItem.Item>()

    val mapItems = filterItems
        .map {
            val source = it.source
            when (source) {
                is ImageSourceItem.Local -> ImageSource.LocalUri(source.path)
                is ImageSourceItem.Remote -> ImageSource.RemoteUrl(source.path)
            }
        }

    val items = mapItems

    // Tags are split on any whitespace with blank pieces dropped, and reservationStartTimeMillis
    // is stored only when there is no reservation id.
    story.setUploadCache(
        ZendeTecCacheDomain(
            storyId = storyId,
            description = state.description.trim(),
            imageSources = items,
            productIds = state.productIds,
            tags = state.tagText
                .trim()
                .split(Regex("\\s+"))
                .filter { it.isNotBlank() },
            isNotificationEnabled = isNotificationEnabled,
            type = if (isEditMode) -1 else 3,
            reservationStartTimeMillis = if (state.reservationId.isNullOrBlank()) {
                state.reservationStartTimeMillis
            } else {
                null
            },
            reservationId = state.reservationId,
        )
    )

    val constraint = Constraints
        .Builder()
        .setRequiredNetworkType(networkType)
        .build()

    if (isEditMode) {
        val request = OneTimeWorkRequest
            .Builder(StoryEditWorker::class.java)
            .setConstraints(constraint)
            .build()
        WorkManager.getInstance(context).enqueue(request)
    } else {
        val request = OneTimeWorkRequest
            .Builder(ZendeTecWorker::class.java)
            .setConstraints(constraint)
            .build()
        // REPLACE cancels any pending create job under this fixed name, so only the latest
        // creation request stays queued.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "ZendeTecWorkRequester",
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }
    eventsChannel.trySend(UiEvent.NavigateUp)
}
