/*
 * Builds the HTTP headers that identify the device, host app, SDK build, time zone, locale and
 * optional unit. The static headers are gathered on the first getHeaders call and cached. Each
 * call returns a fresh copy of that cache with the current authorization value from
 * AuthorizationTokenManager added, so callers can change the returned map without touching the
 * cache.
 */
package com.zenvitec.booster.internal.library.network

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.zenvitec.booster.internal.library.network.di.UnitId
import com.zenvitec.lib.header.UuidUtil
import java.util.Locale
import java.util.TimeZone

internal class HeaderBuilder(
    private val sdkVersionName: String,
    private val sdkBuildNumber: Int,
    @UnitId private val unitId: String?,
    private val authorizationTokenManager: AuthorizationTokenManager,
) {
    /**
     * Each constant's toString returns its wire header name, and getHeaders uses that name as the
     * map key.
     */
    internal enum class HeaderKey(private val value: String) {
        Authorization("Authorization"),
        BuzzUUID("Buzz-UUID"),
        AppName("app_name"),
        AppVersion("app_version"),
        AppVersionCode("app_version_code"),
        OsVersion("os_version"),
        SdkVersion("WelveVia-SDK-Version"),
        SdkBuildNumber("WelveVia-SDK-Build-Number"),
        Timezone("timezone"),
        UnitId("unitId"),
        Locale("locale"),
        ;

        override fun toString(): String {
            return value
        }
    }

    // Static headers are built once; the authorization header is added on every call
    private var headers: HashMap<String, String>? = null

    fun getHeaders(context: Context): MutableMap<String, String> {
        // Values read here, including time zone and locale, stay as they were on the first call
        // even if device settings change later.
        if (headers == null) {
            headers =
                HashMap<String, String>().apply {
                    put(HeaderKey.BuzzUUID.toString(), UuidUtil.getUuid(context))
                    put(HeaderKey.AppName.toString(), context.packageName)
                    // A null versionName becomes an empty header value.
                    put(HeaderKey.AppVersion.toString(), getVersionName(context, context.packageName) ?: "")
                    put(HeaderKey.AppVersionCode.toString(), getVersionCode(context, context.packageName).toString())
                    put(HeaderKey.OsVersion.toString(), Build.VERSION.SDK_INT.toString())
                    put(HeaderKey.SdkVersion.toString(), sdkVersionName)
                    put(HeaderKey.SdkBuildNumber.toString(), sdkBuildNumber.toString())
                    put(HeaderKey.Timezone.toString(), TimeZone.getDefault().id)
                    // When unitId is null the unit header is left out, not sent empty.
                    unitId?.let { put(HeaderKey.UnitId.toString(), it) }
                    // Language and country are joined by a dash, so ko and KR give ko-KR; an empty
                    // country yields a trailing dash, such as ko-.
                    put(HeaderKey.Locale.toString(), "${Locale.getDefault().language}-${Locale.getDefault().country}")
                }
        }
        // Copying keeps the token out of the cache, so each request carries the value current at
        // call time.
        return HashMap(headers).apply {
            put(HeaderKey.Authorization.toString(), authorizationTokenManager.getAuthorization())
        }
    }

    private fun getVersionName(
        context: Context,
        packageName: String,
    ): String? {
        // From TIRAMISU on, the PackageInfoFlags overload is used; older API levels use the
        // int-flag form.
        val packageInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                context.packageManager.getPackageInfo(packageName, 0)
            }
        return packageInfo.versionName
    }

    @Suppress("DEPRECATION")
    private fun getVersionCode(
        context: Context,
        packageName: String,
    ): String {
        val packageInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                context.packageManager.getPackageInfo(packageName, 0)
            }
        // longVersionCode exists from P; earlier levels fall back to the int versionCode, which
        // the suppression covers.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toString()
        } else {
            packageInfo.versionCode.toString()
        }
    }
}
