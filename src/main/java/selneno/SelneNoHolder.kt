package selneno

import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel

/**
 * Exposes the receiver under its SchemeViewModel type.
 */
class SelneNoHolder(
    selneNo: SelneNo
) {
    val scheme: SchemeViewModel = selneNo
}
