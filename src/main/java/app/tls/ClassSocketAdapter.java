/*
 * AndroidSocketAdapter built from a socket Class that is passed straight to the parent; it adds
 * only the constant UNKNOWN_VERSION.
 */
package app.tls;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

public final class ClassSocketAdapter extends AndroidSocketAdapter {
    public static final int UNKNOWN_VERSION = 0;

    public ClassSocketAdapter(Class socket) {
        super(socket);
    }
}
