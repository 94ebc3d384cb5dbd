/*
 * Contract for an item whose click goes back to the model.
 */
package app.model4;

public interface ContentRunnableModel {
    void onClick();
}
