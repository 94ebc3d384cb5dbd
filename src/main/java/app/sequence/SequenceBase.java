/*
 * Subclass of Iterators that adds no members of its own.
 */
package app.sequence;

public class SequenceBase extends Iterators {}
