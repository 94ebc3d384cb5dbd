package app.web;

import android.net.Uri;

import java.util.List;

import kotlin.text.t_2;
import kotlin.text.x_2;

import org.jetbrains.annotations.NotNull;

import sz.v_2;

/** Decides whether a web error should be treated as critical. */
public final class GripWebErrorChecker {
    @NotNull
    public static final List<String> ALLOWED_EXTENSIONS = v_2.j(new String[]{".js", ".css"});

    /**
     * Only a failing .js or .css resource under a grip.live authority counts as critical.
     */
    public static boolean isCriticalError(int code, String url) {
        kN.a_2.a_3 tree = kN.a_2.a;
        tree.k("GripLiveWebErrorChecker");
        tree.a("isCritical code=" + code + ", url=" + url);
        // A code of -1 is never critical, whatever the url.
        if (code == -1) {
            return false;
        }

        // A null or blank url is not critical.
        if (url != null && !x_2.A(url)) {
            Uri uri = Uri.parse(url);
            String authority = uri.getAuthority();
            if (authority == null) {
                authority = "";
            }

            // This is a case-sensitive substring match, so "api.grip.live" matches and "GRIP.LIVE"
            // does not.
            if (!x_2.q((CharSequence) authority, "grip.live", false)) {
                return false;
            } else {
                // The comparison uses only the last path segment, so query strings do not affect
                // the result.
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null) {
                    lastPathSegment = "";
                }

                for (String extension : ALLOWED_EXTENSIONS) {
                    // This is a case-sensitive suffix match, so "app.min.js" is critical and
                    // "app.JS" is not.
                    if (t_2.i(lastPathSegment, extension, false)) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }
}
