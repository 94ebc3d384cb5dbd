package nelo;

/**
 * When logs are sent: on any network, only on Wi-Fi without keeping unsent logs in a file, or
 * per session.
 */
public enum NeloSendMode {
    ALL,
    ONLY_WIFI_WITHOUT_FILE_SAVE,
    SESSION_BASE
}
