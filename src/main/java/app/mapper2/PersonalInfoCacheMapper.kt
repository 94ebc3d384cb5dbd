/*
 * Rebuilds the PersonalInfo model from the cached entity, field for field in constructor order.
 * map takes Any and casts it, so anything other than a PersonalInfoCacheEntity throws
 * ClassCastException.
 */
package app.mapper2

import app.convert.Mapper
import app.model7.PersonalInfo
import show.grip.data.cache.entity.PersonalInfoCacheEntity

class PersonalInfoCacheMapper : Mapper<Any, Any> {

    companion object {
        fun toPersonalInfo(from: PersonalInfoCacheEntity) =
            PersonalInfo(from.birth,
                from.email,
                from.emailAuth,
                from.phoneNumber,
                from.phoneNumberAuth,
                from.gender,
                from.snsTypeList,
                from.deliveryAddress,
                from.isPrivacyDetailAgreed)
    }

    override fun map(from: Any): Any =
            toPersonalInfo(from as PersonalInfoCacheEntity)
}
