package noticewithqna;

/**
 * Hilt's entry point for the content notice-and-Q&A dialog (TorvaDexWithQnADialogFragment): the fragment component
 * implements it; the dialog injects no field (its view model comes from Hilt's view-model factory).
 */
public interface TorvaDexWithQnADialogFragment_GeneratedInjector {
}
