/*
 * Lists integer codes for policy and agreement documents, with UNKNOWN at 0. It declares no lookup
 * of its own; the empty companion object gives extension functions a receiver to attach to.
 */
package co.dalleno.common.type

import androidx.annotation.Keep

@Keep
enum class VelroToType(
    val code: Int,
) {
    UNKNOWN(0),
    TERMS_OF_SERVICE(1),
    PRIVACY_POLICY(2),
    SELLER_TERMS_OF_POLICY(3),
    YOUTH_PROTECT_POLICY(4),
    TERMS_OF_NICEPAY(5),
    AGREEMENT_OF_PRIVACY(6),
    SELLER_AGREEMENT_OF_PRIVACY(7),
    MARKETING(8),
    SERVICE_OPERATION_POLICY(9),
    GRIPPER_OPERATION_POLICY(10),
    FALSE_AD_POLICY(11),
    TERMS_OF_KCP(12),
    LOCATION_POLICY(13),
    AGREEMENT_OF_PRIVACY_DETAIL(14),
    PROFILE_IMAGE_PRIVACY(15),
    USE_OF_SHIPPING_ADDRESS(16),
    PAID_SERVICE_POLICY(17),
    ;

    companion object
}
