/*
 * Models the extra content of a notification as a sealed set of subtypes, each carrying an
 * optional list of buttons. Each subtype writes its own fields to a Parcel, and its nested creator
 * reads them back in the same order. A nullable value is written as an int flag (0 for absent, 1
 * for present) followed by the value. MissionEvent adds required mission data after the buttons,
 * and Default adds an optional image. No subtype tag is written, so whoever reads the parcel must
 * pick the CREATOR that matches the subtype that was written.
 */
package co.dalleno.notification.domain.model.payload.extra

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed class NotificationPayloadExtraDomain : Parcelable {

    /**
     * Null and empty are kept apart across parceling: null writes only a 0 flag, while an empty
     * list writes 1 and then a size of 0, which reads back as an empty list.
     */
    abstract val buttons: List<NotificationPayloadExtraButtonDomain>?

    @Keep
    data class PointSaved(
        override val buttons: List<NotificationPayloadExtraButtonDomain>?,
    ) : NotificationPayloadExtraDomain() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Layout is a flag, then the size, then each button's text and scheme. For example,
            // two buttons write 1, 2 and then four strings.
            if (buttons == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(buttons.size)
                buttons.forEach { it.writeToParcel(dest, flags) }
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PointSaved> = PointSavedCreator()

        }

        class PointSavedCreator : Parcelable.Creator<PointSaved> {

            override fun createFromParcel(parcel: Parcel): PointSaved {

                // The flag must be read before the size, and any flag other than 0 counts as
                // present, matching the writer's 1.
                val buttons: List<NotificationPayloadExtraButtonDomain>? =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // List(size) calls the button creator once per index, in order, so each
                        // call consumes the next button's two strings from the parcel.
                        List(size) { NotificationPayloadExtraButtonDomain.CREATOR.createFromParcel(parcel) }
                    }

                return PointSaved(
                    buttons = buttons,
                )
            }

            override fun newArray(size: Int): Array<out PointSaved?> = arrayOfNulls(size)

        }

    }

    @Keep
    data class MissionEvent(
        override val buttons: List<NotificationPayloadExtraButtonDomain>?,
        val missionData: NotificationPayloadExtraMissionDomain,
    ) : NotificationPayloadExtraDomain() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            if (buttons == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(buttons.size)
                buttons.forEach { it.writeToParcel(dest, flags) }
            }
            // Mission data cannot be null, so it is written with no presence flag, directly after
            // the button block.
            missionData.writeToParcel(dest, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<MissionEvent> = MissionEventCreator()

        }

        class MissionEventCreator : Parcelable.Creator<MissionEvent> {

            override fun createFromParcel(parcel: Parcel): MissionEvent {

                val buttons: List<NotificationPayloadExtraButtonDomain>? =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        List(size) { NotificationPayloadExtraButtonDomain.CREATOR.createFromParcel(parcel) }
                    }

                // This is read only after every button has been consumed, and with no flag,
                // mirroring the writer.
                val missionData =
                    NotificationPayloadExtraMissionDomain.CREATOR.createFromParcel(parcel)

                return MissionEvent(
                    buttons = buttons,
                    missionData = missionData,
                )
            }

            override fun newArray(size: Int): Array<out MissionEvent?> = arrayOfNulls(size)

        }

    }

    @Keep
    data class Default(
        override val buttons: List<NotificationPayloadExtraButtonDomain>?,
        val image: NotificationPayloadExtraImageDomain?,
    ) : NotificationPayloadExtraDomain() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            if (buttons == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(buttons.size)
                buttons.forEach { it.writeToParcel(dest, flags) }
            }
            // The image gets its own flag after the button block. For example, null buttons with
            // an image present write 0, 1, url, width, height.
            if (image == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                image.writeToParcel(dest, flags)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Default> = DefaultCreator()

        }

        class DefaultCreator : Parcelable.Creator<Default> {

            override fun createFromParcel(parcel: Parcel): Default {

                val buttons: List<NotificationPayloadExtraButtonDomain>? =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        List(size) { NotificationPayloadExtraButtonDomain.CREATOR.createFromParcel(parcel) }
                    }

                val image =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        NotificationPayloadExtraImageDomain.CREATOR.createFromParcel(parcel)
                    }

                return Default(
                    buttons = buttons,
                    image = image,
                )
            }

            override fun newArray(size: Int): Array<out Default?> = arrayOfNulls(size)

        }

    }

}
