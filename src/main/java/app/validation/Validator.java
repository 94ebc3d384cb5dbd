/*
 * Contract for objects that create a BasicValidator and validate requests.
 */
package app.validation;

import app.error2.c_2;
import oF.f_2;

public interface Validator {

    BasicValidator create();

    void validate(f_2 request) throws c_2;

    @Override
    String toString();
}
