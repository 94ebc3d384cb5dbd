package bottomdialog;

/**
 * The fragment component as the marketing push bottom dialog's Hilt base sees it: the dialog has no injected members.
 */
public interface BottomDialogInjector {
}
