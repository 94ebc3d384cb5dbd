/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.signin.mail;

public interface Tagged {
}
