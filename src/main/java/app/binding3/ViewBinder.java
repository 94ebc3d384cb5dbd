/*
 * Empty marker interface that declares no methods and adds no behaviour.
 */
package app.binding3;

public interface ViewBinder {
}
