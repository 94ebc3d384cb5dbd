/*
 * Copies a PersonalInfoResponse into a PersonalInfoCacheEntity. The arguments are positional, so
 * their order must follow the cache entity's constructor: smsAuth fills the slot after
 * phoneNumber, and address fills the slot after snsTypeList.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.PersonalInfoResponse
import show.grip.data.cache.entity.PersonalInfoCacheEntity

class PersonalInfoToCacheMapper : Mapper<Any, Any> {

    companion object {
        fun toCacheEntity(from: PersonalInfoResponse) =
                PersonalInfoCacheEntity(from.birth,
                        from.email,
                        from.emailAuth,
                        from.phoneNumber,
                        from.smsAuth,
                        from.gender,
                        from.snsTypeList,
                        from.address,
                        from.isPrivacyDetailAgreed)
    }

    override fun map(from: Any): Any =
            toCacheEntity(from as PersonalInfoResponse)
}
