package app.mission.push

import show.grip.presentation.missionevent.MissionEventPushDialogFragment

/** The fragment component's entry point that Hilt_MissionEventPushDialogFragment casts to. */
interface MissionEventInjector {
    fun inject(fragment: MissionEventPushDialogFragment)
}
