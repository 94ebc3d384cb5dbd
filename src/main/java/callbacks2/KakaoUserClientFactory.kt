/*
 * Supplies the initializer for KakaoUserClient's companion lazy by constructing a new client.
 */
package callbacks2

internal object KakaoUserClientFactory : Function0<KakaoUserClient> {

    override fun invoke(): KakaoUserClient {
        return KakaoUserClient()
    }
}
