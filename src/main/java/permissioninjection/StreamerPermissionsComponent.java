package permissioninjection;

/**
 * Entry point Hilt_GripShowStreamerPermissionsFragment casts its generated component to on first
 * attach; nothing is injected into the streamer permission screen, so the cast is its only use.
 */
public interface StreamerPermissionsComponent {
}
