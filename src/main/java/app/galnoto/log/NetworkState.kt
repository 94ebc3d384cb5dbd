package app.galnoto.log

/**
 * Network quality reported with a bitrate log line; the log prints the constant's name.
 */
enum class NetworkState {
  GOOD,
  NORMAL,
  BAD
}
