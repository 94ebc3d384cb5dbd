package app.rtmp

/**
 * Stream settings that a streamer view and its player control are bound to.
 */
interface PlayerState
