/*
 * Keeps the latest launch result in a BehaviorSubject seeded with a default entity, so every new
 * subscriber receives a value at once.
 */
package app.launch.state

import live.grip.data.launch.cache.model.GripLiveLaunchResultEntity
import io.reactivex.rxjava3.subjects.BehaviorSubject

class LaunchResultHolder {
    val launchResult: BehaviorSubject<GripLiveLaunchResultEntity> =
        BehaviorSubject.createDefault<GripLiveLaunchResultEntity>(GripLiveLaunchResultEntity())
}
