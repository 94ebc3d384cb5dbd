/*
 * An interface with no members; implementing it adds no methods.
 */
package app.model4;

public interface ContentEmptyModel {
}
