/*
 * Checked exception holding only an integer code, with no message or cause, and outside the
 * ApiException hierarchy.
 */
package app.error2;

public final class CodedException extends Exception {

  private static final long serialVersionUID = 7330519489840500997L;
  public final int code;

  public CodedException(final int code) {
    this.code = code;
  }
}
