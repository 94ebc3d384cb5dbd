/*
 * Another empty interface with no members, usable as a type tag.
 */
package app.dispatch10;

public interface StoryTag {
}
