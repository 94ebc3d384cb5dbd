/*
 * Builds one shared Gson instance, configured once when the object is first accessed. Each of six
 * enum-like types gets two adapter registrations; GrantTypeAdapter, AuthTokenTypeAdapter and
 * GenderAdapter are the deserializers among them. A runtime type adapter factory makes SNS sign-in
 * requests polymorphic. Callers read the finished instance through the static gson field.
 */
package app.json.adapter

import app.json.ContentTypeMediaTypeDeserializer
import app.json.ResourceStateMediaTypeSerializer
import app.json.DisplayTypeAndSnsTypeDeserializer
import app.json.CodeTypeSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import grip.domain.sns.model.GripSnsType
import live.grip.data.auth.sign.model.request.GripLiveSnsSignInRequest
import live.grip.data.auth.token.model.GripLiveAuthTokenGrantType
import live.grip.data.auth.token.model.GripLiveAuthTokenType
import live.grip.domain.launch.model.banner.GripLiveMediaType
import live.grip.domain.user.model.GripLiveGender
import live.grip.domain.user.model.GripLiveUserStatusType
import live.grip.domain.user.model.GripLiveUserType

@Suppress("unused")
object GsonFactory {

    /**
     * JvmField exposes gson to Java as a plain static field, without a getter.
     */
    @JvmField
    val gson: Gson

    /**
     * The JVM runs object initialization once, on first access, and guards it against concurrent
     * first use, so every caller sees the same configured instance.
     */
    init {
        val builder = GsonBuilder()

        builder.registerTypeAdapter(GripLiveAuthTokenGrantType::class.java, GrantTypeAdapter())
        builder.registerTypeAdapter(
            GripLiveAuthTokenGrantType::class.java,
            LiveAuthTokenGrantTypeSerializer()
        )

        builder.registerTypeAdapter(
            GripLiveAuthTokenType::class.java,
            AuthTokenTypeAdapter()
        )

        builder.registerTypeAdapter(GripLiveAuthTokenType::class.java, LiveAuthTokenTypeSerializer())

        builder.registerTypeAdapter(GripLiveGender::class.java, GenderAdapter())
        builder.registerTypeAdapter(GripLiveGender::class.java, LiveGenderSerializer())

        builder.registerTypeAdapter(
            GripLiveMediaType::class.java,
            ContentTypeMediaTypeDeserializer(1)
        )
        builder.registerTypeAdapter(
            GripLiveMediaType::class.java,
            ResourceStateMediaTypeSerializer(1)
        )

        builder.registerTypeAdapter(GripLiveUserType::class.java, LiveUserTypeDeserializer())
        builder.registerTypeAdapter(GripLiveUserType::class.java, CodeTypeSerializer(2))

        builder.registerTypeAdapter(GripSnsType::class.java, DisplayTypeAndSnsTypeDeserializer(1))
        builder.registerTypeAdapter(GripSnsType::class.java, SnsTypeSerializer())

        // Serializing a Google request writes "type":"Google" alongside its fields, and
        // deserializing reads that label to choose the subclass. A missing or unregistered label
        // throws JsonParseException.
        val signInRequestRTA = RuntimeTypeAdapterFactory.of(GripLiveSnsSignInRequest::class.java, "type")
            .registerSubtype(
                GripLiveSnsSignInRequest.FaceBook::class.java,
                GripLiveSnsSignInRequest.FaceBook::class.java.simpleName
            ).registerSubtype(
                GripLiveSnsSignInRequest.Google::class.java,
                GripLiveSnsSignInRequest.Google::class.java.simpleName
            )

        builder.registerTypeAdapterFactory(signInRequestRTA)

        builder.registerTypeAdapter(GripLiveUserStatusType::class.java, LiveUserStatusDeserializer())
        builder.registerTypeAdapter(GripLiveUserStatusType::class.java, LiveUserStatusSerializer())

        val gson = builder.create()
        checkNotNull(gson)

        this.gson = gson
    }
}
