package livecastinjection;

/** Entry point of the live cast's bad-network dialog; the dialog has nothing injected. */
public interface BadNetworkDialogFragment_GeneratedInjector {
}
