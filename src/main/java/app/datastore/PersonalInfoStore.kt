package app.datastore

import app.rx.requireValue
import show.grip.data.cache.entity.PersonalInfoCacheEntity

class PersonalInfoStore {
    /**
     * Starts as the INVALID marker instead of null.
     */
    val state: lz.a_2<PersonalInfoCacheEntity> =
        lz.a_2.d(PersonalInfoCacheEntity.INVALID)

    fun editPersonalInfo(editFunc: Function1<PersonalInfoCacheEntity, PersonalInfoCacheEntity>) {
        // Each edit builds on the current value; requireValue expects a value to be present.
        val oldValue = state.requireValue()
        state.onNext(editFunc(oldValue))
    }
}
