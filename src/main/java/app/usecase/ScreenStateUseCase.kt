/*
 * Assembles a CustomerServiceEmailInfo by first clearing the count cache and deleting the member
 * record, then reading five values and zipping them into one result. The clearing step is best
 * effort, because its failure still leads to the reads. Each repository value is the first item of
 * its stream.
 */
package app.usecase

import app.data.CountApi
import app.data.MemberRepository
import app.hardware.DeviceIdentifier
import app.device.DeviceInfo
import app.software.SoftwareInfo
import app.model7.CustomerServiceInfo
import app.model7.AuthUser
import app.model7.CustomerServiceEmailInfo
import app.model7.PersonalInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function5

class ScreenStateUseCase(
    private val customerServiceRepository: CountApi,
    private val loginRepository: MemberRepository,
    private val device: DeviceInfo
) : SingleUseCase<Unit, CustomerServiceEmailInfo> {

    override fun execute(param: Unit): Single<CustomerServiceEmailInfo> {
        // A null email becomes an empty string because RxJava rejects null map results; an empty
        // stream fails with NoSuchElementException.
        val customerServiceEmail = customerServiceRepository.fetchCount()
            .firstOrError()
            .map { (it as CustomerServiceInfo).email ?: "" }
        val authEmail = loginRepository.fetchMemberToken()
            .firstOrError()
        val personalInfo = loginRepository.fetchMemberInfo()
            .firstOrError()
        // Device values are read when execute runs, not when the Single is subscribed.
        val softwareInfo = Single.just(device.softwareInfo())
        val deviceId = Single.just(device.deviceIdentifier())

        val source = Single.zip(
            customerServiceEmail,
            authEmail,
            personalInfo,
            softwareInfo,
            deviceId,
            ScreenStateCombiner()
        )

        // Refresh both repositories first; if that fails, still emit the combined info.
        val deleteSources: List<Completable> = listOf(
            customerServiceRepository.countCache(),
            loginRepository.deleteMember()
        )
        // An error from the clearing or from the reads after it resumes with source, so a failed
        // read is tried once more before the error reaches the caller.
        return Completable.merge(deleteSources)
            .andThen(source)
            .onErrorResumeWith(source)
    }

    /**
     * Copies the five zipped values into the result in argument order.
     */
    private class ScreenStateCombiner :
        Function5<String, AuthUser, PersonalInfo, SoftwareInfo, DeviceIdentifier, CustomerServiceEmailInfo> {
        override fun apply(
            email: String,
            authEmail: AuthUser,
            personalInfo: PersonalInfo,
            softwareInfo: SoftwareInfo,
            deviceIdentifier: DeviceIdentifier
        ): CustomerServiceEmailInfo = CustomerServiceEmailInfo(
            email,
            authEmail,
            personalInfo,
            softwareInfo,
            deviceIdentifier
        )
    }
}
