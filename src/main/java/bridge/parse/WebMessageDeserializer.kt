/*
 * Turns one JSON bridge message into a GripLiveWebMessageModel, choosing the subtype from the
 * string in its "action" field. The requestLogin, openExternalUrl, selectedProducts and openUrl
 * actions are built directly, with their "args" field parsed by a new Gson into that model's
 * Arguments class. The other listed actions map to a class that the Gson context fills from the
 * whole object. An unknown or missing action yields Undefined.
 */
package bridge.parse

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import java.lang.reflect.Type

internal class WebMessageDeserializer(
    private val gsonProvider: WebMessageGsonProvider
) : JsonDeserializer<GripLiveWebMessageModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GripLiveWebMessageModel {
        // A null json or a non-object element throws here; a missing "action" gives null, which
        // reaches the else branch and becomes Undefined.
        val action = json!!.asJsonObject.get("action")?.asString

        val classToDeserializeAs: Class<out GripLiveWebMessageModel>? = when (action) {
            "loginPopup" -> GripLiveWebMessageModel.ShowSignInPopup::class.java
            "logout" -> GripLiveWebMessageModel.SignOut::class.java
            "getToken" -> GripLiveWebMessageModel.GetAccessToken::class.java
            "requestLogin" -> {
                // A missing "callbackId" becomes an empty string through orEmpty rather than
                // failing.
                val callbackName = json.asJsonObject.get("callbackId")?.asString
                // The "args" value is read with asString, so it must arrive as a JSON-encoded
                // string, not a nested object.
                return GripLiveWebMessageModel.RequestSignIn(
                    "requestLogin",
                    callbackName.orEmpty(),
                    Gson().fromJson(
                        json.asJsonObject.get("args")?.asString,
                        GripLiveWebMessageModel.RequestSignIn.Arguments::class.java
                    )
                )
            }
            "openExternalUrl" -> {
                return GripLiveWebMessageModel.OpenExternalUrl(
                    "openExternalUrl",
                    Gson().fromJson(
                        json.asJsonObject.get("args")?.asString,
                        GripLiveWebMessageModel.OpenExternalUrl.Arguments::class.java
                    )
                )
            }
            "selectedProducts" -> {
                // The stored name here is "selectedProducts".
                return GripLiveWebMessageModel.UpdateSelectedProducts(
                    "selectedProducts",
                    Gson().fromJson(
                        json.asJsonObject.get("args")?.asString,
                        GripLiveWebMessageModel.UpdateSelectedProducts.Arguments::class.java
                    )
                )
            }
            "createLiveStreaming" -> GripLiveWebMessageModel.CreateLiveStreaming::class.java
            "changeServiceCode" -> GripLiveWebMessageModel.ChangeServiceCode::class.java
            "notificationSettings" -> GripLiveWebMessageModel.ShowNotificationSettings::class.java
            "closeWebView" -> GripLiveWebMessageModel.CloseWeb::class.java
            "launch" -> GripLiveWebMessageModel.Launch::class.java
            "deleteAccount" -> GripLiveWebMessageModel.Resign::class.java
            "refreshToken" -> GripLiveWebMessageModel.RefreshAccessToken::class.java
            "openUrl" -> {
                return GripLiveWebMessageModel.OpenUrl(
                    "openUrl",
                    Gson().fromJson(
                        json.asJsonObject.get("args")?.asString,
                        GripLiveWebMessageModel.OpenUrl.Arguments::class.java
                    )
                )
            }
            else -> null
        }

        // Null means the action matched none of the listed names.
        return if (classToDeserializeAs == null) {
            GripLiveWebMessageModel.Undefined
        } else {
            // This does not come back into this deserializer, because registerTypeAdapter binds it
            // to the exact base type, so the subclass is filled by reflection.
            context!!.deserialize(json, classToDeserializeAs)
        }
    }
}
