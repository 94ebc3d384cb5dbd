package nelo;

/**
 * Whether a session log is sent when an instance initializes, and whether it is saved to a file
 * first.
 */
public enum SendInitLogMode {
    NONE,
    SEND_SESSION_WITH_SAVE
}
