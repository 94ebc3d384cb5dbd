/*
 * Creates the UserAuthApi implementation from the supplied Retrofit instance, registers that same
 * instance with ServiceRegistry, then returns it to the caller.
 */
package app.bridge2

import app.auth.api.UserAuthApi
import network.NetworkModule
import di.ServiceRegistry
import javax.inject.Provider
import retrofit2.Retrofit

class ApiServiceModule : Provider {
    companion object {

        @JvmStatic
        public fun provideApiService(provider: NetworkModule, retrofit: Retrofit): UserAuthApi {
            val service = retrofit.create(UserAuthApi::class.java)
            ServiceRegistry.register(service)
            return service
        }
    }
}
