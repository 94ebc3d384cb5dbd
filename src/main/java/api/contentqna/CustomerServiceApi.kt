/*
 * Fetches customer-service contact info with a parameterless GET that emits one parsed response.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

import show.grip.data.api.responses.CustomerServiceInfoResponse

interface CustomerServiceApi {

    @GET("common/contactus")
    fun getCustomerServiceInfo(): Single<CustomerServiceInfoResponse>

}
