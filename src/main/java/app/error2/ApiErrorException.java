/*
 * ApiException subtype built either from a message with the fixed code 1002, or from a
 * caller-chosen code with no message.
 */
package app.error2;

public final class ApiErrorException extends ApiException {
  private static final long serialVersionUID = -1426533877490484964L;

  public ApiErrorException(String message) {
    super(1002, message);
  }

  public ApiErrorException(int code) {
    super(code);
  }
}
