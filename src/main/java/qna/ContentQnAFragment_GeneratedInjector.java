package qna;

/**
 * Hilt's entry point for the content Q&A page (ContentQnAFragment): the fragment component implements it; the page
 * injects no field (its view model comes from Hilt's view-model factory).
 */
public interface ContentQnAFragment_GeneratedInjector {
}
