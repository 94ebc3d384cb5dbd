package camera

/**
 * Which camera a stream uses; callers map by declaration order (FRONT 0, BACK 1).
 */
enum class CameraFacing {
    FRONT,
    BACK
}
