/*
 * Plays three separate roles: it turns a successful Me request reply into the current profile,
 * serves as an object constructor that yields a fresh empty TreeMap per call, and offers a static
 * check for an su binary in known directories and on PATH. The three share no state, and the
 * factories in this package accept an instance only as an unused target.
 */
package profile

import android.app.Activity
import android.net.Uri
import android.util.Log
import com.facebook.Profile
import com.google.gson.internal.ObjectConstructor
import java.util.TreeMap
import errors.ErrorLogger
import nelo.NeloLog
import org.json.JSONObject
import rootcheck.SuFinder
import com.facebook.FacebookException
import com.facebook.ProfileManager
import com.facebook.internal.Utility

class ProfileRootChecker : Utility.GraphMeRequestWithCacheCallback, ObjectConstructor<Any> {

    override fun onFailure(error: FacebookException?) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    override fun onSuccess(me: JSONObject?) {
        val userId = me?.optString("id") ?: null
        if (me == null || userId == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val linkUri = me.optString("link")
        // The explicit null fallback makes an absent picture key give null, so the picture Uri
        // stays null rather than being parsed from an empty string.
        val picture = me.optString("profile_picture", null)

        val profile = Profile(
            userId,
            me.optString("first_name"),
            me.optString("middle_name"),
            me.optString("last_name"),
            me.optString("name"),
            if (linkUri != null) Uri.parse(linkUri) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        // The result is handed on as the current profile, which also stores and broadcasts it.
        ProfileManager.getInstance().currentProfile = profile
    }


    // Glide's frame waiter hook (its FrameWaiter interface is package-private there); nothing to do.
    fun registerSelf(activity: Activity?) {}


    /**
     * Each call returns a new empty sorted map, so keys added later must be mutually comparable.
     */
    override fun construct(): Any = TreeMap<Any, Any>()
    companion object {
        @JvmField
        var rootDetected = false

        @JvmStatic
        fun isRooted(): Boolean {
            try {
                val su_list = SuFinder.paths
                val paths = su_list
                for (path in paths) {
                    // Each path is joined to "su" with no separator, so every SuFinder entry must
                    // end with a slash.
                    if (SuFinder.exists(path + "su")) {
                        if (NeloLog.isDebug()) Log.d("[SYMELOR]", path + "su was found!")
                        return true
                    }
                }
                // Find the Common Path Variable
                val env_path: String = System.getenv("PATH")
                // PATH "/system/bin:/system/xbin" is probed as /system/bin/su and then
                // /system/xbin/su; an empty segment probes /su.
                val env_p = env_path.split(":")
                if (env_p != null) {
                    for (p in env_p) {
                        if (SuFinder.exists("$p/su")) {
                            // suspicious directory found
                            if (NeloLog.isDebug()) Log.d(
                                "[SYMELOR]",
                                "$p/su was found!"
                            )
                            return true
                        }
                    }
                } // SU could not be found in the file system
                return false

            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("su find error occur : "), "[SYMELOR]")
                return false
            }
        }
    }
}
