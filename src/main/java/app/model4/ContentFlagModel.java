package app.model4;

/**
 * Binding contract for an enabled flag and optional label.
 */
public interface ContentFlagModel {
    boolean isEnabled();

    String getLabel();
}
