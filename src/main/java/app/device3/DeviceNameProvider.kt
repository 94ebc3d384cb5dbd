/*
 * Supplies device identity through DeviceInfoSource: the secure Android ID, the raw model, and a
 * readable device name. getDeviceName first tries a JSON entry cached in the "device_names"
 * preferences. Next it tries a DeviceNameDatabase lookup, and caches any hit. Last it builds an
 * entry from Build values. It returns that entry's market name, or else the model with each word
 * capitalized. The constructor stores the application context on DeviceNameLookup, and
 * getDeviceName reads it from there before trying any reflective fallback.
 */
package app.device3

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import devicenames.DeviceNameDatabase
import devicenames.DeviceNameLookup
import org.json.JSONException
import org.json.JSONObject

class DeviceNameProvider(private val context: Context) : DeviceInfoSource {
    init {
        DeviceNameLookup.context = context.applicationContext
    }

    override fun getAndroidId(): String {
        return Settings.Secure.getString(
            context.contentResolver,
            "android_id"
        )
    }

    override fun getModel(): String {
        return Build.MODEL
    }

    override fun getDeviceName(): String {
        val hardwareCode = Build.DEVICE
        val modelName = Build.MODEL

        // 모델 이름에 적용할 '대문자 변환' 로직
        var capitalizedModel: String? = modelName
        if (!TextUtils.isEmpty(modelName)) {
            val sb = StringBuilder()
            var capitalizeNext = true
            // The letter at the start, or the first letter after whitespace, is upper-cased. A
            // non-letter keeps the flag set, so "pixel 7a pro" becomes "Pixel 7A Pro". A hyphen
            // does not reset the flag, so "x-ray" becomes "X-ray".
            for (c in modelName.toCharArray()) {
                if (capitalizeNext && Character.isLetter(c)) {
                    sb.append(Character.toUpperCase(c))
                    capitalizeNext = false
                } else {
                    if (Character.isWhitespace(c)) {
                        capitalizeNext = true
                    }
                    sb.append(c)
                }
            }
            capitalizedModel = sb.toString()
        }

        var context: Context? = DeviceNameLookup.context
        if (context == null) {
            // This runs only when no context is stored on DeviceNameLookup. It asks the framework
            // for the current Application by reflection, first through ActivityThread and then
            // through AppGlobals, and throws a RuntimeException if both attempts fail.
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val m = activityThreadClass.getMethod("currentApplication")
                context = m.invoke(null) as Application
            } catch (ignored: Exception) {
                try {
                    val appGlobalClass = Class.forName("android.app.AppGlobals")
                    val m = appGlobalClass.getMethod("getInitialApplication")
                    context = m.invoke(null) as Application
                } catch (ignored2: Exception) {
                    throw RuntimeException("DeviceName must be initialized before usage.")
                }
            }
        }
        val context1 = context!!
        val settings = context1.getSharedPreferences("device_names", 0)
        // The key joins the device code and the model, so DEVICE "foo" and MODEL "bar" give
        // "foo:bar". A change in either value misses the cache.
        val cacheKey = "$hardwareCode:$modelName"
        var json = settings.getString(cacheKey, null)
        var deviceName: DeviceNameLookup.Entry? = null
        if (json != null) {
            try {
                deviceName = DeviceNameLookup.Entry(JSONObject(json))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // A missing or unparsable cache entry falls through to the database. use closes the reader
        // even when the lookup throws, and any exception leaves deviceName null.
        if (deviceName == null) {
            try {
                DeviceNameDatabase(context1).use { reader ->
                    deviceName = reader.find(hardwareCode, modelName)
                    if (deviceName != null) {
                        val value = JSONObject()
                        value.put("manufacturer", deviceName!!.manufacturer)
                        value.put("codename", deviceName!!.codename)
                        value.put("model", deviceName!!.model)
                        value.put("market_name", deviceName!!.marketName)
                        val editor = settings.edit()
                        editor.putString(cacheKey, value.toString())
                        editor.apply()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deviceName = null
            }
        }
        // If neither the cache nor the database gives an entry, one is built from Build values
        // with no market name. The result then falls back to the capitalized model.
        if (deviceName == null) {
            deviceName = if (hardwareCode == Build.DEVICE && Build.MODEL == modelName) {
                DeviceNameLookup.Entry(
                    Build.MANUFACTURER,
                    null,
                    hardwareCode,
                    modelName
                )
            } else {
                DeviceNameLookup.Entry(
                    null,
                    null,
                    hardwareCode,
                    modelName
                )
            }
        }
        val marketName = deviceName!!.marketName
        return marketName ?: capitalizedModel!!
    }
}
