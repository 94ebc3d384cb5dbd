package mediaresult;

/**
 * Entry point Hilt_MediaTransformFragment casts its generated component to on first attach;
 * nothing is injected into the media transform screen, so the cast is its only use.
 */
public interface MediaTransformComponent {
}
