package loginmanageinjection

import show.grip.presentation.loginmanage.LoginManageFragment

/** Injects the login management screen's members. */
interface LoginManageFragmentInjector {
    fun injectLoginManageFragment(fragment: LoginManageFragment)
}
