/*
 * Creates the ApiService from a Retrofit instance and registers it with ServiceRegistry.
 */
package app.json

import api.ApiService
import network.NetworkModule
import javax.inject.Provider
import registry.ServiceRegistry
import retrofit2.Retrofit

/**
 * Retrofit 서비스 생성 Factory
 */
object RetrofitServiceFactory : Provider {

    @JvmStatic
    fun createService(networkModule: NetworkModule, retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java).also {
            // This runs on every call and registers each newly created instance before it is
            // returned.
            ServiceRegistry.register(it)
        }
    }

}
