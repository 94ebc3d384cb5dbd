package notice;

/**
 * Hilt's entry point for the content notice page (TorvaDexFragment): the fragment component implements it; the page
 * injects no field (its view model comes from Hilt's view-model factory).
 */
public interface TorvaDexFragment_GeneratedInjector {
}
