package app.tls;

public final class ClassSocketAdapter extends BaseMapper {
    /**
     * Zero is used as the unknown-version value.
     */
    public static final int UNKNOWN_VERSION = 0;

    public ClassSocketAdapter(Class socket) {
        super(socket);
    }
}
