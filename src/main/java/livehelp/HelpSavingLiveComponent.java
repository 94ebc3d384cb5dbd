package livehelp;

/**
 * Entry point Hilt_HelpSavingLiveDialogFragment casts its generated component to on first attach;
 * nothing is injected into the live-saving help dialog, so the cast is its only use.
 */
public interface HelpSavingLiveComponent {
}
