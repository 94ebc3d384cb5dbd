/*
 * ApiException for bad requests; it shares code 1002 with ApiErrorException's message constructor.
 */
package app.error2;

public final class BadRequestException extends ApiException {

  private static final long serialVersionUID = -9016496369828887591L;

  public BadRequestException(String message) {
    super(1002, message);
  }
}
