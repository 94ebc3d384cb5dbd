package app.feed3

import api.contentqna.DormantAccountApi
import app.data.LinkApi
import app.rentenix.viewmodel.MappingFunctionAdapter

/**
 * Both calls wrap an API request with a mapper adapter; the adapter kind numbers differ and are
 * passed through unchanged.
 */
class DormantAccountRepositoryImpl(
    private val dormantAccountApi: DormantAccountApi,
) : LinkApi {
    override fun fetchLink(
        userId: String,
        authType: String,
    ): Zy.s_2<*, *> {
        return Zy.s_2(
            dormantAccountApi
                .requestDormantAuth(userId, authType),
            MapFunctionAdapter(0, DormantAuthResponseMapper)
        )
    }

    /**
     * The verify call carries the code the user entered alongside userId and authType.
     */
    override fun fetchLinkWithTarget(
        userId: String,
        authType: String,
        code: String
    ): Zy.s_2<*, *> {
        return Zy.s_2(
            dormantAccountApi
                .verifyDormantAuth(userId, authType, code),
            MappingFunctionAdapter(5, DormantAccountVerifyAuthMapper)
        )
    }
}
