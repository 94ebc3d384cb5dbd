package com.zenvitec.booster.internal.feature.config.infrastructure.datasource

import io.reactivex.Single
import android.content.SharedPreferences
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.WelveViaConfigLocalDto
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import com.google.gson.Gson

internal class LocalWelveViaConfigDataSource(
    private val gson: Gson,
    private val prefs: SharedPreferences,
) : WelveViaConfigDataSource {

    override fun fetchWelveViaConfig(): Single<WelveViaConfig> {
        // The stored JSON is read eagerly, before the Single is created.
        val json = SharedPreferenceHelper.get<String>(prefs, prefsKey)
        // Any parse or mapping failure is caught and delivered as onError rather than thrown to
        // the caller of fetchWelveViaConfig.
        return Single.create {
            try {
                // Gson returns null for a missing or empty stored string, so toModel() then
                // throws, and that failure reaches the subscriber as onError.
                it.onSuccess(gson.fromJson(json, WelveViaConfigLocalDto::class.java).toModel())
            } catch (throwable: Throwable) {
                it.onError(throwable)
            }
        }
    }

    /**
     * Overwrites the single stored copy under prefsKey; a later fetch reads back whatever was
     * saved last.
     */
    fun saveWelveViaConfig(welveViaConfig: WelveViaConfig) {
        val json = gson.toJson(WelveViaConfigLocalDto(welveViaConfig))
        SharedPreferenceHelper.set(prefs, prefsKey, json)
    }

    companion object {
        private const val prefsKey = "WelveViaConfig"
    }
}
