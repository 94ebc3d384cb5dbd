/*
 * Wraps a BillingHolder so ConsumeAction can reach its purchase consumer.
 */
package billing.consume

import app.billing.BillingHolder

class ConnectionHolder(val connection: BillingHolder)
