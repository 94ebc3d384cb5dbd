/*
 * Wraps customer service email info in a mail report destination; MailInfoProvider uses it as a
 * mapper.
 */
package di

import app.navigation5.NavDestination
import app.model7.CustomerServiceEmailInfo

object CustomerServiceInfoFactory : (CustomerServiceEmailInfo) -> NavDestination {
    override fun invoke(emailInfo: CustomerServiceEmailInfo): NavDestination {
        return NavDestination.MailReport(emailInfo)
    }
}
