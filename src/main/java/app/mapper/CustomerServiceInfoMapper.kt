/*
 * Builds the CustomerServiceInfo model from its stored preference entity by copying the day off,
 * email, telephone and working time unchanged, without validation.
 */
package app.mapper

import app.convert.Mapper
import app.model7.CustomerServiceInfo
import show.grip.data.prefs.entities.CustomerServiceInfoPrefEntity

object CustomerServiceInfoMapper : Mapper<CustomerServiceInfoPrefEntity, CustomerServiceInfo> {
    override fun map(from: CustomerServiceInfoPrefEntity): CustomerServiceInfo {
        return CustomerServiceInfo(
            dayOff = from.dayOff,
            email = from.email,
            telephone = from.telephone,
            workingTime = from.workingTime,
        )
    }
}
