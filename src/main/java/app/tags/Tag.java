/*
 * Declares no members, so implementing it only tags a type.
 */
package app.tags;

public interface Tag
{
}
