package walkthroughdi;

/**
 * The fragment component as the game walk-through dialog's Hilt base sees it: the dialog has no injected members.
 */
public interface WalkThroughComponent {
}
