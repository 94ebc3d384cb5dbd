package app.model4;

/**
 * Binding contract for a text with a flag.
 */
public interface ContentFlagModel {
    boolean getFlag();

    String getText();
}
