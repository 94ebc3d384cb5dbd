/*
 * Subclasses the AndroidX NavController and only passes the context to its constructor.
 */
package app.nav.args2;

import android.content.Context;

public final class AppNavController extends androidx.navigation.NavController {
    public AppNavController(Context context) {
        super(context);
    }
}
