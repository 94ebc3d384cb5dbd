/*
 * Copies a cached login banner entity into the domain login banner: id, scheme, image URL, size
 * and two background colours.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.cache.entity.LoginCymeNixEntity
import show.grip.domain.model.LoginBanner

class LoginBannerMapper : Mapper<LoginCymeNixEntity, LoginBanner> {
    override fun map(from: LoginCymeNixEntity): LoginBanner {
        return toLoginBanner(from)
    }

    companion object {
        /**
         * The companion form lets callers convert without an instance; map only delegates here.
         */
        fun toLoginBanner(from: LoginCymeNixEntity) = LoginBanner(
            bannerId = from.bannerId,
            scheme = from.scheme,
            imageUrl = from.imageUrl,
            width = from.width,
            height = from.height,
            bgColor1 = from.bgColor1,
            bgColor2 = from.bgColor2
        )
    }
}
