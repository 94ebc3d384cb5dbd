package rtmp

/** Listener of the publisher's stream client; its callbacks have defaults, so a listener may override none. */
interface ConnectListener
