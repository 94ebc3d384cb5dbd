package app.domain

/** A seller's grade as the profile shows it; [code] is the server's grade code. */
enum class SellerGrade(val code: Int) {
    UNKNOWN(0),
    STONE(10),
    BRONZE(20),
    PEARL(30),
    SILVER(40),
    GOLD(50),
    RUBY(60),
    DIAMOND(70)
}
