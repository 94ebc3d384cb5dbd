/*
 * Unchecked wrapper that carries any Throwable as its cause, so it can pass through signatures
 * that declare no checked exceptions.
 */
package app.error2;

public final class WrappedRuntimeException extends RuntimeException {

  private static final long serialVersionUID = -6468967874576651628L;

  public WrappedRuntimeException(Throwable throwable) {
    super(throwable);
  }
}
