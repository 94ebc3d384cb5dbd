package jaltetix;

/**
 * Entry point Hilt_JalteTixFragment casts its generated component to on first attach; nothing is
 * injected into the shorts maker, so the cast is its only use.
 */
public interface JalteTixComponent {
}
