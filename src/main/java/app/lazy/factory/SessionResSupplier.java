/*
 * A Function0 whose type code selects what it returns. Codes 0 and 5 and every unmatched code give
 * fixed integers. Code 2 gives the result of the accessToken string preference, and code 3 gives a
 * new LoginSessionHolder. Codes 1, 4, 6 and 7 give Unit. Each call with code 3 builds a fresh
 * holder, and code 2 calls ResourceLookup.stringPreference on every invocation.
 */
package app.lazy.factory;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import storage.ResourceLookup;

import session.LoginSessionHolder;

public final class SessionResSupplier implements Function0<Object> {
    public final int type;

    public SessionResSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Integer.valueOf(2132018876);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return ResourceLookup.stringPreference("accessToken");
            case 3:
                return new LoginSessionHolder();
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Integer.valueOf(2132019134);
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            default:
                return Integer.valueOf(2132019466);
        }
    }
}
