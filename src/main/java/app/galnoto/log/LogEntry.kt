/*
 * Models each part of a diagnostic snapshot as a sealed subtype that renders itself as a list of
 * text lines. Callers use describe, which drops blank lines and joins the rest with commas, so
 * each subtype only supplies its lines. Some subtypes also expose derived numbers beside the text,
 * such as megabit values or a shifted temperature level.
 */
package app.galnoto.log

sealed class LogEntry {

  abstract fun lines(): List<String>

  /**
   * Blank lines are dropped before joining, so they leave no stray comma in the result.
   */
  fun describe(): String = lines().filter { it.isNotBlank() }.joinToString(", ")

  data class PrompterMode(
    val isOn: Boolean
  ) : LogEntry() {

    override fun lines(): List<String> = listOf(
      if (isOn) {
        """"""
      } else {
        """"""
      }
    )
  }

  data class Bitrate(
    val original: Int,
    val current: Int,
    val networkState: NetworkState
  ) : LogEntry() {

    /**
     * Dividing by a float keeps the fraction: an original of 2_500_000 gives 2.5.
     */
    val originalMbps: Float = original / 1_000_000f
    val currentMbps: Float = current / 1_000_000f

    override fun lines(): List<String> {
      return listOf(
        """$originalMbps""",
        """$currentMbps""",
        "Network: ${networkState.name}"
      )
    }
  }

  data class Camera(
    val isFront: Boolean,
    val isDual: Boolean,
    val isMirrored: Boolean
  ) : LogEntry() {

    private val label: String = when {
      isDual -> "dual"
      isFront -> "front"
      else -> "back"
    }

    /**
     * Mirroring shows only for the front camera, so front, dual and mirrored give "camera:
     * front/dual/mirrored", while back and mirrored give "camera: back".
     */
    override fun lines(): List<String> = listOf(
      "camera" +
        ": " +
        (if (isFront) "front" else "back") +
          (if (isDual) "/dual" else "") +
            (if (isFront && isMirrored) "/mirrored" else "")
    )
  }

  sealed class AttachedMedia(val mediaName: String) : LogEntry() {

    /**
     * Each media object passes its own name to the base constructor, so both share this one line
     * format.
     */
    override fun lines(): List<String> = listOf("attachedMedia" + ": " + mediaName)

    data object Image : AttachedMedia("image") {
      override fun toString(): String = "Image"
    }

    data object Video : AttachedMedia("video") {
      override fun toString(): String = "Video"
    }
  }

  data class Frame(val perSecond: Int, val cacheSize: Int) : LogEntry() {

    val rawPerSecond: Int = perSecond
    val rawCacheSize: Int = cacheSize

    override fun lines(): List<String> = listOf(
      "fps : $perSecond",
      "FCSize : $cacheSize"
    )
  }

  data class Device(
    val operatingSystemVersion: String,
    val gripAppVersionName: String,
    val hardwareFormattedName: String,
    val isWifiConnected: Boolean,
    val temperatureStatus: Int,
    val isCharging: Boolean
  ) : LogEntry() {

    private val androidLabel: String = "Android $operatingSystemVersion"
    private val gripLabel: String = "Grip $gripAppVersionName"
    val hardwareName: String = hardwareFormattedName
    val connectionType: String = if (isWifiConnected) {
      "WIFI"
    } else {
      "CELLULAR"
    }

    /**
     * Maps statuses 0 through 6 to named severities; any other value, including a negative one,
     * reads as invalid.
     */
    private val temperatureLabel: String
      get() = when (temperatureStatus) {
        0 -> "none"
        1 -> "light"
        2 -> "moderate"
        3 -> "severe"
        4 -> "critical"
        5 -> "emergency"
        6 -> "shutdown"
        else -> "invalid"
      }

    /**
     * Shifts each known status up by one so that 0 can mean an unknown status: status 3 gives 4,
     * and status 9 gives 0.
     */
    val temperatureLevel: Int = when (temperatureStatus) {
      0 -> 1
      1 -> 2
      2 -> 3
      3 -> 4
      4 -> 5
      5 -> 6
      6 -> 7
      else -> 0
    }

    override fun lines(): List<String> = listOf(
      androidLabel,
      gripLabel,
      hardwareFormattedName,
      connectionType,
      "$temperatureLabel"
    )
  }

  data class Filter(
    val smoothFilterIntensity: Int,
    val brightnessFilterIntensity: Int,
    val lutFilterName: String,
    val lutFilterIntensity: Int
  ) : LogEntry() {

    /**
     * The name and its intensity share one line, so a name of warm at 40 prints warm(40).
     */
    override fun lines(): List<String> = listOf(
      "$smoothFilterIntensity",
      "$brightnessFilterIntensity",
      "$lutFilterName($lutFilterIntensity)"
    )
  }
}
