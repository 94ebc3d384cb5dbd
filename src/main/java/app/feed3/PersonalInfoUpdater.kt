package app.feed3

import co.dalleno.common.type.Gender
import show.grip.data.cache.entity.PersonalInfoCacheEntity

class PersonalInfoUpdater(private val nickname:String,
                          private val gender: Gender,
                          private val customGender:Boolean):(PersonalInfoCacheEntity)->PersonalInfoCacheEntity {
    /**
     * Replaces only nickname, gender and customGender; every other cached field carries over
     * unchanged.
     */
    override fun invoke(cached: PersonalInfoCacheEntity): PersonalInfoCacheEntity {
        return cached.copy(
        nickName = nickname,
        gender = gender,
        customGender = customGender)
    }

}
