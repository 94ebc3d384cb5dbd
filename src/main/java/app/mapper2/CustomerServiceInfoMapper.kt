/*
 * Copies the customer service response's day off, email, telephone and working time into a
 * preference entity by position, with no conversion.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.CustomerServiceInfoResponse
import show.grip.data.prefs.entities.CustomerServiceInfoPrefEntity

class CustomerServiceInfoMapper :
    Mapper<CustomerServiceInfoResponse, CustomerServiceInfoPrefEntity> {
    override fun map(from: CustomerServiceInfoResponse): CustomerServiceInfoPrefEntity {
        return CustomerServiceInfoPrefEntity(from.dayOff, from.email, from.telephone, from.workingTime)
    }
}
