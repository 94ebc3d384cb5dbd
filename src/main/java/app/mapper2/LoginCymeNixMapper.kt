/*
 * Copies a login banner response into a LoginCymeNixEntity for the cache. It has the same five
 * fields as the bottom banner copy, plus the two background colors bgColor1 and bgColor2.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.LoginBannerResponse
import show.grip.data.cache.entity.LoginCymeNixEntity

class LoginCymeNixMapper : Mapper<LoginBannerResponse, LoginCymeNixEntity> {
    override fun map(from: LoginBannerResponse): LoginCymeNixEntity {
        return LoginCymeNixEntity(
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
