package app.feed3

import co.dalleno.common.type.Gender
import show.grip.data.cache.entity.PersonalInfoCacheEntity

class PersonalInfoUpdater(private val nickname:String,
                          private val gender: Gender,
                          private val customGender:Boolean):(PersonalInfoCacheEntity)->PersonalInfoCacheEntity {
    /**
     * Replaces only birth, gender and the privacy-detail agreement; every other cached field carries over
     * unchanged.
     */
    override fun invoke(cached: PersonalInfoCacheEntity): PersonalInfoCacheEntity {
        return cached.copy(
        birth = nickname,
        gender = gender,
        isPrivacyDetailAgreed = customGender)
    }

}
