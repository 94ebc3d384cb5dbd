package snssignin

/** What an SNS sign-in tells of the member. */
class SnsAuthData {
    enum class Gender { FEMALE, MALE, OTHER, NOT_SET }
}
