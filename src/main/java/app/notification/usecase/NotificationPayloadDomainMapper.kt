package app.notification.usecase

import co.dalleno.notification.data.model.payload.extra.NotificationPayloadExtraButtonData
import co.dalleno.notification.data.model.payload.extra.NotificationPayloadExtraData
import co.dalleno.notification.data.model.payload.extra.NotificationPayloadExtraImageData
import co.dalleno.notification.data.model.payload.extra.NotificationPayloadExtraMissionImageData
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import co.dalleno.notification.domain.model.payload.extra.NotificationPayloadExtraButtonDomain
import co.dalleno.notification.domain.model.payload.extra.NotificationPayloadExtraDomain
import co.dalleno.notification.domain.model.payload.extra.NotificationPayloadExtraImageDomain
import co.dalleno.notification.domain.model.payload.extra.NotificationPayloadExtraMissionDomain
import co.dalleno.notification.domain.model.payload.extra.NotificationPayloadExtraMissionImageDomain
import notification.payload.NotificationData

/**
 * Maps each payload subtype to the domain subtype of the same name, field for field.
 */
fun NotificationPayloadDomain.Companion.from(data: NotificationData): NotificationPayloadDomain = when (data) {
    is NotificationData.Default -> NotificationPayloadDomain.Default(
        title = data.title,
        body = data.body,
        scheme = data.scheme,
        rawData = data.rawData,
        badgeCount = data.badgeCount,
        image = data.image,
        extra = data.extra?.let {
            // A missing extra stays null, and inside it a null button list or image stays null
            // rather than becoming empty. For example, buttons = null with an image gives
            // Default(null, image).
            NotificationPayloadExtraDomain.Default(it.buttons?.map(::toDomain), it.image?.let(::toDomain))
        },
    )

    is NotificationData.MissionEvent -> NotificationPayloadDomain.MissionEvent(
        title = data.title,
        body = data.body,
        scheme = data.scheme,
        rawData = data.rawData,
        extra = data.extra?.let {
            // missionData, its stampImages and rewardImage are read without null checks; only
            // buttons may be null. Stamps keep their order, so the first stamp image maps to the
            // first stamp domain image.
            NotificationPayloadExtraDomain.MissionEvent(
                it.buttons?.map(::toDomain),
                NotificationPayloadExtraMissionDomain(
                    it.missionData.stampImages.map(::toDomain),
                    toDomain(it.missionData.rewardImage),
                ),
            )
        },
    )

    is NotificationData.PointSaved -> NotificationPayloadDomain.PointSaved(
        title = data.title,
        body = data.body,
        scheme = data.scheme,
        rawData = data.rawData,
        image = data.image?.let(::toDomain),
        extra = data.extra?.let { NotificationPayloadExtraDomain.PointSaved(it.buttons?.map(::toDomain)) },
    )

    is NotificationData.WelveViaData -> NotificationPayloadDomain.WelveViaData(
        title = data.title,
        body = data.body,
        scheme = data.scheme,
        rawData = data.rawData,
        destination = data.destination,
        campaignId = data.campaignId,
    )

    is NotificationData.GripRun -> NotificationPayloadDomain.GripRun(
        title = data.title,
        body = data.body,
        scheme = data.scheme,
        rawData = data.rawData,
    )
}

/**
 * Keeps the button's label text and the scheme it opens.
 */
private fun toDomain(button: NotificationPayloadExtraButtonData) =
    NotificationPayloadExtraButtonDomain(button.text, button.scheme)

/**
 * Used for Default extras and the PointSaved top-level image.
 */
private fun toDomain(image: NotificationPayloadExtraImageData) =
    NotificationPayloadExtraImageDomain(image.url, image.width, image.height)

/**
 * Same three fields as the plain image mapper, but builds the mission image type used for stamps
 * and the reward.
 */
private fun toDomain(image: NotificationPayloadExtraMissionImageData) =
    NotificationPayloadExtraMissionImageDomain(image.url, image.width, image.height)
