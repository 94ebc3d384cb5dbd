/*
 * Lists the Java value kinds a field can hold, each with the value used when unset; ENUM and
 * MESSAGE have no such value, so theirs is null.
 */
package com.google.protobuf;

import java.io.Serializable;

public enum JavaType {
    INT(Integer.valueOf(0)),
    LONG(Long.valueOf(0)),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.valueOf(false)),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);
    
    public final Object defaultValue;

    private JavaType(Serializable defaultValue) {
        this.defaultValue = defaultValue;
    }
}
