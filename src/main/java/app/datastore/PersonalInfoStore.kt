/*
 * Holds personal info in a BehaviorSubject that starts as PersonalInfoCacheEntity.INVALID.
 */
package app.datastore

import app.common2.requireValue
import io.reactivex.rxjava3.subjects.BehaviorSubject
import show.grip.data.cache.entity.PersonalInfoCacheEntity

class PersonalInfoStore {
    val state: BehaviorSubject<PersonalInfoCacheEntity> =
        BehaviorSubject.createDefault(PersonalInfoCacheEntity.INVALID)

    /**
     * Applies editFunc to the current value and emits the result as the new state, so subscribers
     * see each edit.
     */
    fun editPersonalInfo(editFunc: Function1<PersonalInfoCacheEntity, PersonalInfoCacheEntity>) {
        val oldValue = state.requireValue()
        state.onNext(editFunc(oldValue))
    }
}
