package imageviewer;

/**
 * Entry point Hilt_ImageViewerFragment casts its generated component to on first attach; nothing is
 * injected into the image viewer, so the cast is its only use.
 */
public interface ImageViewerEntryPoint {
}
