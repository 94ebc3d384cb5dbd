/*
 * Unchecked exception that carries an integer code and nothing else.
 */
package app.error2;

public final class CodedRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 7906596804233893092L;
  public final int code;

  /**
   * The no-argument form sets the code to 0.
   */
  public CodedRuntimeException() {
    this.code = 0;
  }

  public CodedRuntimeException(final int code) {
    this.code = code;
  }

}
