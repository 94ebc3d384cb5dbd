/*
 * Creates the user API from two separate Retrofit instances, takes the token manager, and exposes
 * one lazily built shared client.
 */
package callbacks2

import retrofit2.Retrofit

internal class KakaoUserClient {
    val userApi: KakaoUserApi = (aw.c_2.a_5.value as Retrofit).create(KakaoUserApi::class.java)
    val userApiNoLog: KakaoUserApi = (aw.c_2.c_5.value as Retrofit).create(KakaoUserApi::class.java)
    val tokenManagerProvider: Zv.s_2 = (Zv.s_2.b.value as Zv.s_2)

    companion object {
        val lazyInstance = lazy(KakaoUserClientFactory)
    }
}
