/*
 * Abstract base for processors: each subclass supplies two methods that write a given Node through
 * a Writer2, and either method may fail with SerializationException.
 */
package app.codec;

import app.codec.node.Node;
import app.codec.node.SerializationException;
import app.codec.writer.Writer2;

public abstract class Processor<T extends Node> {
    public abstract void writeStart(Writer2 writer, Node node) throws SerializationException;

    public abstract void writeEnd(Writer2 writer, Node node) throws SerializationException;
}
