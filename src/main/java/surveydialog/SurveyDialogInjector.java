package surveydialog;

/**
 * The fragment component as the marketing push survey dialog's Hilt base sees it: the dialog has no injected members.
 */
public interface SurveyDialogInjector {
}
