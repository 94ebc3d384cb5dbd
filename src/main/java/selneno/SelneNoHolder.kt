package selneno

import app.scheme.viewmodel.SelneNo

/**
 * Exposes the receiver under its SelneNo type.
 */
class SelneNoHolder(
    selneNo: SelneNo
) {
    val scheme: SelneNo = selneNo
}
