/*
 * A self-referential type that is comparable to its own node type and serializable.
 */
package app.util.core;

import java.io.Serializable;

public interface Node<T extends Node<?, ?>, F> extends Comparable<T>, Serializable {

}
