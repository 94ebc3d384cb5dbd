/*
 * Stateless Validator that rejects a request whenever any of its e, f or g flags is true.
 */
package app.validation;

import app.error2.c_2;
import app.error2.d_2;
import oF.f_2;

public final class BasicValidator implements Validator {

    @Override
    public BasicValidator create() {
        return new BasicValidator();
    }

    @Override
    public void validate(f_2 request) throws c_2 {

        // The leading empty string makes the message the text of the three values, for example
        // truefalsefalse when only e is set.
        if (request.e || request.f || request.g) {
            throw new d_2(
                    "" + request.e + "" + request.f + "" + request.g
            );
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal, which matches the class-based hashCode.
        if (this == obj || obj != null && getClass() == obj.getClass()) {
            return true;
        }
        return false;
    }
    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
