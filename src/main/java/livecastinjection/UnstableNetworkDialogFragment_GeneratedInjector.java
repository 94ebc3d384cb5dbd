package livecastinjection;

/** Entry point of the live cast's unstable-network dialog; the dialog has nothing injected. */
public interface UnstableNetworkDialogFragment_GeneratedInjector {
}
