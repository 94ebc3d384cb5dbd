package profile

import android.app.Activity
import android.net.Uri
import android.util.Log
import com.bumptech.glide.manager.FrameWaiter
import com.facebook.Profile
import com.google.gson.internal.ObjectConstructor
import graph.GraphHelper
import java.util.TreeMap
import logging.ErrorLogger
import nelo.NeloLog
import org.json.JSONObject
import rootcheck.SuFinder
import social.CurrentProfileStore
import social.RequestException

class ProfileRootChecker : GraphHelper.MeCallback, FrameWaiter, ObjectConstructor<Any> {

    override fun onFailure(error: RequestException?) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    override fun onSuccess(me: JSONObject?) {
        // optString returns an empty string for a missing key, so an absent id reaches the Profile
        // as an empty string.
        val userId = me?.optString("id") ?: null
        if (me == null || userId == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val linkUri = me.optString("link")
        // Passing null as the fallback makes a missing picture yield null, so no Uri is parsed for
        // it.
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
        // Passing true to update is how this result is handed on as the current profile.
        CurrentProfileStore.getInstance().update(profile, true)
    }


    override fun registerSelf(activity: Activity?) {}


    /**
     * Supplies an empty TreeMap, so keys placed in it must be mutually comparable.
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
                    // Entries in SuFinder.paths are joined to "su" directly, so each entry must
                    // end with a separator.
                    if (SuFinder.exists(path + "su")) {
                        if (NeloLog.isDebug()) Log.d("[SYMELOR]", path + "su was found!")
                        return true
                    }
                }
                // Find the Common Path Variable
                val env_path: String = System.getenv("PATH")
                // Each PATH entry is checked for an su binary; for PATH "/sbin:/system/bin" the
                // probes are "/sbin/su" and "/system/bin/su".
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
