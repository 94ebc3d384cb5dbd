package app.state

/**
 * What the sign-in dialog takes from the DI root besides the sign-in use cases: the SNS
 * authorization step. Plain holder like [registry.FeatureRegistry]; the DI root sets it.
 */
class AppComponents {
    lateinit var authorizeSns: AuthorizeSnsHolder

    /** The id/password authorization step of the id/password login screen. */
    lateinit var authorizeIdPw: AuthorizeSnsHolder

    /** The e-mail code steps of the e-mail login screen. */
    lateinit var authorizeEmail: AuthorizeSnsHolder
}
