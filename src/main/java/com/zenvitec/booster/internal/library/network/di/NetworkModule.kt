/*
 * Dagger bindings that build the HTTP stack one on top of the next. The unit id and token manager
 * feed a HeaderBuilder, a HeaderInterceptor wraps it, the interceptor goes into the OkHttpClient,
 * and that client plus a lenient Gson go into Retrofit. Retrofit then creates the WelveViaApi
 * implementation. Every binding is WelveViaScope-scoped, so each scoped component shares one
 * instance of each.
 */
package com.zenvitec.booster.internal.library.network.di

import app.network4.HeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import net.elvarel.DecompressionInterceptor

import android.content.Context

import com.zenvitec.booster.internal.di.WelveViaScope
import com.zenvitec.booster.internal.library.network.WelveViaApi
import com.zenvitec.booster.internal.library.network.HeaderBuilder
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal abstract class NetworkModule {
    companion object {

        @WelveViaScope
        @Provides
        fun providesOkHttpClient(headerInterceptor: Interceptor): OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(DecompressionInterceptor)
            .build()

        @WelveViaScope
        @Provides
        fun providesHeaderInterceptor(context: Context, headerBuilder: HeaderBuilder): Interceptor {
            return HeaderInterceptor(context, headerBuilder)
        }

        @WelveViaScope
        @Provides
        fun provideHeaderBuilder(@UnitId unitId: String?, authorizationTokenManager: AuthorizationTokenManager): HeaderBuilder {
            return HeaderBuilder("4.23.1", 42311, unitId, authorizationTokenManager)
        }

        @WelveViaScope
        @Provides
        fun providesGson(): Gson = GsonBuilder().setLenient().create()

        @WelveViaScope
        @Provides
        fun providesRetrofit(gson: Gson, okHttpClient: OkHttpClient, @BaseUrl baseUrl: String): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        @WelveViaScope
        @Provides
        fun providesWelveViaApi(retrofit: Retrofit): WelveViaApi {
            return retrofit.create(WelveViaApi::class.java)
        }
    }
}
