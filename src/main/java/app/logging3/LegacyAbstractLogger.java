/*
 * Adds nothing to AbstractLogger beyond its own serialization version id.
 */
package app.logging3;

public abstract class LegacyAbstractLogger extends AbstractLogger {
    private static final long serialVersionUID = -7041884104854048950L;
}
