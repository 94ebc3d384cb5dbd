/*
 * Checked exception base that pairs a numeric code with an optional message, or with a
 * character-coding failure as its cause.
 */
package app.error2;

import java.nio.charset.CharacterCodingException;

public class ApiException extends Exception {

  private static final long serialVersionUID = 3731842424390998726L;

  public final int code;

  public ApiException(int code) {
    this.code = code;
  }

  public ApiException(int code, String message) {
    super(message);
    this.code = code;
  }

  /**
   * Any CharacterCodingException maps to code 1007 and is kept as the cause.
   */
  public ApiException(CharacterCodingException e) {
    super(e);
    code = 1007;
  }
}
