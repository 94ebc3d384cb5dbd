/*
 * Fetches the logged-in user's profile from the Graph API "me" request and maps it into a
 * FacebookMeResponse. The request blocks in executeAndWait, which is why the whole body runs on
 * Dispatchers.IO. A Graph error or a missing JSON body is logged and thrown, so callers get either
 * a response or an exception.
 */
package app.login.fragment

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import facebook.FacebookMeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun FragmentLoginLauncher.requestMe(accessToken: AccessToken): FacebookMeResponse =
    withContext(Dispatchers.IO) {
        val request: GraphRequest =
            GraphRequest.newMeRequest(accessToken, null)
        // The request fields are taken from the shared profileFields.
        request.parameters = Bundle(FragmentLoginLauncher.profileFields)
        val response = request.executeAndWait()
        val error = response.error?.exception
        if (error != null) {
            Timber.tag("FacebookAuthApi")
            Timber.e(error)
            throw error
        }
        var userid: String? = null
        var username: String? = null
        var useremail: String? = null
        var gender: String? = null
        var avatar: String? = null
        val json =
            response.jsonObject ?: let {
                val error = FacebookException("json null")
                Timber.tag("FacebookAuthApi")
                Timber.e(error)
                throw error
            }
        if (json.has("id")) {
            userid = json.getString("id")
        }
        if (json.has("name")) {
            username = json.getString("name")
        }
        if (json.has("email")) {
            useremail = json.getString("email")
        }
        if (json.has("gender")) {
            gender = json.getString("gender")
        }
        // The avatar URL sits at picture.data.url; if any level is missing, avatar stays null and
        // ends up as an empty string.
        if (json.has("picture")) {
            val jsonObject = json.getJSONObject("picture")

            if (jsonObject.has("data")) {
                val data = jsonObject.getJSONObject("data")

                if (data.has("url")) {
                    avatar = data.getString("url")
                }
            }
        }
        // Missing id, name, gender and avatar become empty strings, but email stays null so
        // callers can tell it was absent.
        FacebookMeResponse(
            userid.orEmpty(),
            username.orEmpty(),
            useremail,
            gender.orEmpty(),
            avatar.orEmpty(),
        )
    }
