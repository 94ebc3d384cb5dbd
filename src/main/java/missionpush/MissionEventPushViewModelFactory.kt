package missionpush

import app.mission.push.MissionEventPushViewModel

/** Builds the mission push dialog's view model; the fragment's injector sets it. */
fun interface MissionEventPushViewModelFactory {
    fun create(): MissionEventPushViewModel
}
