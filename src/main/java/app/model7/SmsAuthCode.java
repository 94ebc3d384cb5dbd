/*
 * Wraps a single long expiry value; equality, hash and string form all come from it.
 */
package app.model7;


import org.jetbrains.annotations.NotNull;

public final class SmsAuthCode {
    public final long expiredAt;

    public SmsAuthCode(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SmsAuthCode)) return false;
        SmsAuthCode other = (SmsAuthCode) o;
        return this.expiredAt == other.expiredAt;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so a value such as 1000 hashes to 1000.
        return Long.hashCode(this.expiredAt);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("SmsAuthCode(expiredAt=");
        return sb.append(this.expiredAt).append(")").toString();
    }
}
