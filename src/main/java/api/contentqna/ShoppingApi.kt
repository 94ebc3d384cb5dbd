package api.contentqna

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import show.grip.data.api.responses.CartCountResponse
import show.grip.data.api.responses.shopping.ShoppingInfoResponse

/**
 * The signed-in user's shopping summary (My page's shopping tab) and cart count. No file shows their
 * paths: `profile/my/shopping` and `profile/my/cart/count` are guesses beside the app's other
 * `profile/my/…` calls (wish products, product history).
 */
interface ShoppingApi {
    @GET("profile/my/cart/count")
    fun fetchShoppingInfo(): Single<CartCountResponse>

    @GET("profile/my/shopping")
    fun fetchShoppingCache(): Single<ShoppingInfoResponse>
}
