/*
 * ApiException with the fixed code 1009 that also records a retryAfter value for the caller to
 * read.
 */
package app.error2;

public final class RateLimitException extends ApiException {

  private static final long serialVersionUID = 6908339749836826785L;

  public final int retryAfter;

  public RateLimitException(int retryAfter) {
    super(1009);
    this.retryAfter = retryAfter;
  }

  public RateLimitException(String message, int retryAfter) {
    super(1009, message);
    this.retryAfter = retryAfter;
  }

  /**
   * When no retryAfter is given, Integer.MAX_VALUE is used.
   */
  public RateLimitException(String message) {
    this(message, Integer.MAX_VALUE);
  }
}
