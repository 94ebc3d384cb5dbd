/*
 * Declares a factory whose single method returns a Processor, with the caller choosing the exact
 * subtype.
 */
package app.codec;

public interface ComponentFactory {
    <S extends Processor> S getProcessor();
}
