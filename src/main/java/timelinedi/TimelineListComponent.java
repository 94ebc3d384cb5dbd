package timelinedi;

/**
 * Hilt's injector for TimelineListBottomSheetFragment: the fragment component implements it (the sheet has no
 * injected members).
 */
public interface TimelineListComponent {
}
