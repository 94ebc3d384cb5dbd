/*
 * Parses a raw bridge message with a Gson built on each call that routes GripLiveWebMessageModel
 * to WebMessageDeserializer. Any exception, such as malformed JSON or a bad "args" string, is
 * logged and turned into Undefined, so callers never see a throw.
 */
package bridge.parse

import com.google.gson.GsonBuilder
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel

internal class WebMessageParser(
    private val gsonProvider: WebMessageGsonProvider
) {

    fun parse(message: String): GripLiveWebMessageModel {
        return kotlin.runCatching {
            kN.a_2.a.k("ParseWebMessage")
            kN.a_2.a.a("parse message=$message")
            val gson = GsonBuilder()
                .registerTypeAdapter(
                    GripLiveWebMessageModel::class.java,
                    WebMessageDeserializer(gsonProvider)
                )
                .create()
            gson.fromJson(message, GripLiveWebMessageModel::class.java)
        }.onFailure {
            kN.a_2.a.k("ParseWebMessage")
            kN.a_2.a.c(it)
        }.getOrDefault(GripLiveWebMessageModel.Undefined)
    }
}
