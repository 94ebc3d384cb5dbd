package sdk

import android.content.Intent
import android.net.Uri
import io.reactivex.rxjava3.core.Maybe
import java.util.Optional

/** Resolves the dynamic link an Intent was opened with; empty when the Intent carries none. */
interface DynamicLinkResolver {
    fun resolveDynamicLink(intent: Intent): Maybe<Optional<Uri>>
}
