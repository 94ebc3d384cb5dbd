/*
 * Contract for a tag set: copying, matching a name, exposing the stored value and a text form.
 */
package app.tag;

public interface TagSet {
    StringTagSet copy();
    boolean contains(String name);
    String value();
    String toString();
}
