/*
 * Bundles one entry of each log kind into one record; the attached media entry may be null.
 */
package app.galnoto.log

data class GalnoToLog(
  val deviceLog: LogEntry.Device,
  val cameraLog: LogEntry.Camera,
  val filterLog: LogEntry.Filter,
  val prompterModeLog: LogEntry.PrompterMode,
  val bitrateLog: LogEntry.Bitrate,
  val frameLog: LogEntry.Frame,
  val attachMedia: LogEntry.AttachedMedia?
)
