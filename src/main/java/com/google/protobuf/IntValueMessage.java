/*
 * Protobuf-lite message holding one int field, value_, with field number 1; the runtime reaches
 * its parser, builder, schema and default instance through dynamicMethod.
 */
package com.google.protobuf;

public final class IntValueMessage extends GeneratedMessageLite<IntValueMessage, IntValueMessage.Builder> implements MessageLiteOrBuilder {
    private static final IntValueMessage DEFAULT_INSTANCE;
    private static volatile Parser<IntValueMessage> PARSER;
    public static final int VALUE_FIELD_NUMBER = 1;
    private int value_;

    public static final class Builder extends GeneratedMessageLite.Builder<IntValueMessage, Builder> {
        /**
         * Every builder starts from the shared default instance.
         */
        public Builder() {
            super(IntValueMessage.getBuilderDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"value_"});
            case 3:
                return new IntValueMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<IntValueMessage> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the volatile PARSER means concurrent first calls
                    // create at most one parser.
                    synchronized (IntValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registered when the class loads, so the runtime can look up the default instance by
        // class.
        IntValueMessage defaultInstance = new IntValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IntValueMessage.class, defaultInstance);
    }

    public static IntValueMessage getBuilderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IntValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getValue() {
        return this.value_;
    }

    /**
     * Writes the field directly on the given message, including DEFAULT_INSTANCE if that instance
     * is passed.
     */
    public static void setValue(IntValueMessage message, int value) {
        message.value_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
