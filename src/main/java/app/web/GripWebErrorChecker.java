/*
 * Classifies a failed web load from its error code and URL. A load counts as critical only when
 * its URL authority contains a fixed domain string and its last path segment ends in one of the
 * listed script or stylesheet extensions. Every call logs its inputs first. Code -1, a null or
 * blank URL, or any other host yields false.
 */
package app.web;

import android.net.Uri;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/** Decides whether a web error should be treated as critical. */
public final class GripWebErrorChecker {
    @NotNull
    public static final List<String> ALLOWED_EXTENSIONS = CollectionsKt.listOf(new String[]{".js", ".css"});

    public boolean isCriticalError(int code, String url) {
        Timber.Forest tree = Timber.Forest;
        tree.tag("GripLiveWebErrorChecker");
        tree.d("isCritical code=" + code + ", url=" + url);
        if (code == -1) {
            return false;
        }

        if (url != null && !StringsKt.isBlank(url)) {
            Uri uri = Uri.parse(url);
            String authority = uri.getAuthority();
            if (authority == null) {
                authority = "";
            }

            // Both the host match and the extension match are case-sensitive: a last segment
            // "app.js" passes, while "APP.JS" or "page.html" does not.
            if (!StringsKt.contains((CharSequence) authority, "grip.live", false)) {
                return false;
            } else {
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null) {
                    lastPathSegment = "";
                }

                for (String extension : ALLOWED_EXTENSIONS) {
                    if (StringsKt.endsWith(lastPathSegment, extension, false)) {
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
