/*
 * Defines the notification payload variants as a sealed class, and gives each variant its own
 * hand-written Android Parcel serialization. Every variant writes the same prefix first: title,
 * body, scheme, then rawData as a count followed by key/value string pairs. After that prefix each
 * variant writes its own fields. Nullable nested objects are preceded by an int flag, 0 for absent
 * and 1 for present. Each Creator reads fields back in exactly the write order, so any change to a
 * writeToParcel must be mirrored in the matching createFromParcel.
 */
package co.dalleno.notification.domain.model.payload

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import co.dalleno.notification.domain.model.payload.extra.NotificationPayloadExtraDomain
import co.dalleno.notification.domain.model.payload.extra.NotificationPayloadExtraImageDomain

@Keep
sealed class NotificationPayloadDomain : Parcelable {
  /**
   * Every variant writes title, body and scheme in this order, ahead of rawData, and each Creator
   * reads them back as that fixed prefix.
   */
  abstract val title: String
  abstract val body: String
  /**
   * Nullable without a flag because Parcel.writeString accepts null and readString returns it, so
   * a null scheme round-trips as null.
   */
  abstract val scheme: String?
  abstract val rawData: Map<String, String>

  /**
   * Parcel layout is the common prefix, then destination and campaignId as plain nullable strings,
   * which need no presence flag.
   */
  @Keep
  data class WelveViaData(
    override val title: String,
    override val body: String,
    override val scheme: String?,
    override val rawData: Map<String, String>,
    val destination: String?,
    val campaignId: String?,
  ) : NotificationPayloadDomain() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<WelveViaData> =
        WelveViaDataCreator
    }

    // Returns 0 because no variant writes a file descriptor into the parcel.
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      writeString(title)
      writeString(body)
      writeString(scheme)
      // The size goes first so the reader knows how many pairs follow; for example, mapOf("a" to
      // "1") is written as 1, "a", "1".
      writeInt(rawData.size)
      rawData.forEach { (key, value) ->
        writeString(key)
        writeString(value)
      }
      writeString(destination)
      writeString(campaignId)
    }

    object WelveViaDataCreator : Parcelable.Creator<WelveViaData> {
      override fun createFromParcel(source: Parcel) =
        source.run {
          // Title and body are read with !!, so a parcel holding null in either of those slots
          // throws NullPointerException here.
          WelveViaData(
            readString()!!,
            readString()!!,
            readString(),
            buildMap<String?, String?> {
              // Reads the count, then that many key/value pairs; the key is read before the value
              // because put's arguments are evaluated left to right. The map is typed nullable
              // because readString returns String?, then cast to the declared type.
              repeat(readInt()) {
                put(readString(), readString())
              }
            } as Map<String, String>,
            readString(),
            readString(),
          )
        }

      override fun newArray(size: Int) = arrayOfNulls<WelveViaData>(size)
    }
  }

  /**
   * Parcel layout is the common prefix, a flagged badgeCount, image as a nullable string, then a
   * flagged extra.
   */
  @Keep
  data class Default(
    override val title: String,
    override val body: String,
    override val scheme: String?,
    override val rawData: Map<String, String>,
    val badgeCount: Long?,
    val image: String?,
    val extra: NotificationPayloadExtraDomain.Default?,
  ) : NotificationPayloadDomain() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Default> = DefaultCreator
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      writeString(title)
      writeString(body)
      writeString(scheme)
      writeInt(rawData.size)
      rawData.forEach { (key, value) ->
        writeString(key)
        writeString(value)
      }
      // A flag is needed because writeLong has no null form; null is written as just 0, and 5 is
      // written as 1 followed by 5L.
      badgeCount.let { value ->
        if (value == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeLong(value)
        }
      }
      writeString(image)
      extra.let { value ->
        if (value == null) {
          writeInt(0)
        } else {
          writeInt(1)
          value.writeToParcel(this, flags)
        }
      }
      // Makes Unit the value of the run block, matching writeToParcel's return type for this
      // expression-bodied override.
      Unit
    }

    object DefaultCreator : Parcelable.Creator<Default> {
      override fun createFromParcel(source: Parcel): Default =
        source.run {
          // Constructor arguments are evaluated in order, so the sequence of reads here must match
          // the writes in writeToParcel one for one.
          Default(
            readString()!!,
            readString()!!,
            readString(),
            buildMap<String?, String?> {
              repeat(readInt()) {
                put(readString(), readString())
              }
            } as Map<String, String>,
            if (readInt() == 0) {
              null
            } else {
              readLong()
            },
            readString(),
            if (readInt() == 0) {
              null
            } else {
              // This consumes exactly the bytes that the nested writeToParcel produced, leaving
              // the parcel positioned after the nested object.
              NotificationPayloadExtraDomain.Default.CREATOR.createFromParcel(this)
            },
          )
        }

      override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
    }
  }

  /**
   * Carries only the common fields, so its parcel is just the shared prefix.
   */
  @Keep
  data class GripRun(
    override val title: String,
    override val body: String,
    override val scheme: String?,
    override val rawData: Map<String, String>,
  ) : NotificationPayloadDomain() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<GripRun> =
        GripRunCreator
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      writeString(title)
      writeString(body)
      writeString(scheme)
      writeInt(rawData.size)
      rawData.forEach { (key, value) ->
        writeString(key)
        writeString(value)
      }
      Unit
    }

    object GripRunCreator : Parcelable.Creator<GripRun> {
      override fun createFromParcel(
        source: Parcel,
      ): GripRun =
        source.run {
          GripRun(
            readString()!!,
            readString()!!,
            readString(),
            buildMap<String?, String?> {
              repeat(readInt()) {
                put(readString(), readString())
              }
            } as Map<String, String>,
          )
        }

      override fun newArray(size: Int) = arrayOfNulls<GripRun>(size)
    }
  }

  /**
   * Parcel layout is the common prefix followed by a flagged extra.
   */
  @Keep
  data class MissionEvent(
    override val title: String,
    override val body: String,
    override val scheme: String?,
    override val rawData: Map<String, String>,
    val extra: NotificationPayloadExtraDomain.MissionEvent?,
  ) : NotificationPayloadDomain() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<MissionEvent> =
        MissionEventCreator
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      writeString(title)
      writeString(body)
      writeString(scheme)
      writeInt(rawData.size)
      rawData.forEach { (key, value) ->
        writeString(key)
        writeString(value)
      }
      // If the flag is 0, nothing else is written for extra, and the reader returns null without
      // consuming more data.
      extra.let { value ->
        if (value == null) {
          writeInt(0)
        } else {
          writeInt(1)
          value.writeToParcel(this, flags)
        }
      }
      Unit
    }

    object MissionEventCreator : Parcelable.Creator<MissionEvent> {
      override fun createFromParcel(source: Parcel) =
        source.run {
          MissionEvent(
            readString()!!,
            readString()!!,
            readString(),
            buildMap<String?, String?> {
              repeat(readInt()) {
                put(readString(), readString())
              }
            } as Map<String, String>,
            if (readInt() == 0) {
              null
            } else {
              // Delegates to the nested CREATOR, which reads from the current parcel position.
              NotificationPayloadExtraDomain.MissionEvent.CREATOR.createFromParcel(this)
            },
          )
        }

      override fun newArray(size: Int) = arrayOfNulls<MissionEvent>(size)
    }
  }

  /**
   * Parcel layout is the common prefix, then a flagged image, then a flagged extra; the two flags
   * are independent, so either object may be absent.
   */
  @Keep
  data class PointSaved(
    override val title: String,
    override val body: String,
    override val scheme: String?,
    override val rawData: Map<String, String>,
    val image: NotificationPayloadExtraImageDomain?,
    val extra: NotificationPayloadExtraDomain.PointSaved?,
  ) : NotificationPayloadDomain() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PointSaved> =
        PointSavedCreator
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      writeString(title)
      writeString(body)
      writeString(scheme)
      writeInt(rawData.size)
      rawData.forEach { (key, value) ->
        writeString(key)
        writeString(value)
      }
      // Image is written before extra, and the reader must consume its flag and body first, or
      // extra's flag would be read from image's bytes.
      image.let { value ->
        if (value == null) {
          writeInt(0)
        } else {
          writeInt(1)
          value.writeToParcel(this, flags)
        }
      }
      extra.let { value ->
        if (value == null) {
          writeInt(0)
        } else {
          writeInt(1)
          value.writeToParcel(this, flags)
        }
      }
      Unit
    }

    object PointSavedCreator : Parcelable.Creator<PointSaved> {
      override fun createFromParcel(source: Parcel) =
        source.run {
          PointSaved(
            readString()!!,
            readString()!!,
            readString(),
            buildMap<String?, String?> {
              repeat(readInt()) {
                put(readString(), readString())
              }
            } as Map<String, String>,
            if (readInt() == 0) {
              null
            } else {
              // Reads the image object only when its flag was 1.
              NotificationPayloadExtraImageDomain.CREATOR.createFromParcel(
                this,
              )
            },
            if (readInt() == 0) {
              null
            } else {
              // Read after image, mirroring the write order in writeToParcel.
              NotificationPayloadExtraDomain.PointSaved.CREATOR.createFromParcel(
                this,
              )
            },
          )
        }

      /**
       * Returns an array of nulls of the requested size.
       */
      override fun newArray(size: Int) = arrayOfNulls<PointSaved>(size)
    }
  }

  companion object
}
