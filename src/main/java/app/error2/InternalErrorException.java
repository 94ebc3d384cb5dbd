/*
 * Unchecked exception with only the default constructor, so it carries no message or cause.
 */
package app.error2;

public final class InternalErrorException extends RuntimeException {

  private static final long serialVersionUID = -785314021592982715L;
}
