/*
 * Holds an error's message, class name, formatted stack trace and cause, filled in one of three
 * ways. The Throwable constructor copies the localized message and class name, formats the stack
 * trace and recurses into the cause chain, stopping when getCause returns null. The other two
 * constructors either store providers after null checks or store parts and a cause chain exactly
 * as given.
 */
package app.feed3;

import javax.inject.Provider;

import app.chain.ErrorCauseChain;
import app.parts.ErrorPart;
import app.stack.StackTraceFormatter;
import app.util.ToStringHelper;

public final class SerializedError {
    public final Object className;
    public final Object cause;
    public final Object message;
    public final Object stackTrace;

    public SerializedError(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        requireArgument(1, provider);
        this.message = provider;
        requireArgument(2, provider2);
        this.className = provider2;
        requireArgument(3, provider3);
        this.stackTrace = provider3;
        requireArgument(4, provider4);
        this.cause = provider4;
    }

    public SerializedError(Throwable error, StackTraceFormatter formatter) {
        this.message = error.getLocalizedMessage();
        this.className = error.getClass().getName();
        this.stackTrace = formatter.format(error.getStackTrace());
        // A chain of three nested throwables yields three nested instances, and the innermost one
        // has a null cause.
        this.cause = error.getCause() != null ? new SerializedError(error.getCause(), formatter) : null;
    }

    public SerializedError(ErrorPart message, ErrorPart className, ErrorPart stackTrace, ErrorCauseChain cause) {
        this.message = message;
        this.className = className;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }

    public static void requireArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
