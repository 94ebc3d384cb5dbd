/*
 * Holds inquiry and on-time delivery counts and turns each pair into a whole-number percentage
 * string when constructed. formatPercent does the division and rounding for both rates. Equality,
 * hashing and toString use only the four counts, as the strings follow from them.
 */
package app.domain;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

public final class ServiceQualityInfo {

    public final int repliedInquiryCount;
    public final int inquiryCount;
    public final int orderProductCountInDueDate;
    public final int orderProductCount;

    @NotNull
    public final String inquiryReplyRate;

    @NotNull
    public final String dueDateDeliveryRate;

    public ServiceQualityInfo(int repliedInquiryCount, int inquiryCount, int orderProductCountInDueDate, int orderProductCount) {
        this.repliedInquiryCount = repliedInquiryCount;
        this.inquiryCount = inquiryCount;
        this.orderProductCountInDueDate = orderProductCountInDueDate;
        this.orderProductCount = orderProductCount;
        // Replied over received inquiries, for example 3 of 4 gives "75%" when rounded to a
        // whole number.
        inquiryReplyRate = formatPercent(repliedInquiryCount, inquiryCount);
        // On-time order products over all order products, for example 9 of 10 gives "90%".
        dueDateDeliveryRate = formatPercent(orderProductCountInDueDate, orderProductCount);
    }

    /**
     * Public and static, so it can format any count pair. A numerator above the denominator gives
     * a value over 100, for example 5 of 4 gives "125%".
     */
    public static String formatPercent(int num, int denom) {
        // A zero denominator gives "0%" and avoids division by zero. A zero numerator also gives
        // "0%" without rounding.
        if (num == 0 || denom == 0) {
            return "0%";
        }
        // The numerator is widened to double before multiplying by 100, so large counts don't
        // overflow int. roundToInt rounds halves up, so 1 of 8 gives 12.5 and then "13%", and 2 of
        // 3 gives "67%".
        return MathKt.roundToInt((double) num * 100 / denom) + "%";
    }

    @NotNull
    public String toString() {
        return "ServiceQualityInfoDomain(repliedInquiryCount=" + this.repliedInquiryCount + ", inquiryCount=" + this.inquiryCount + ", orderProductCountInDueDate=" + this.orderProductCountInDueDate + ", orderProductCount=" + this.orderProductCount + ")";
    }

    public int hashCode() {
        return (((Integer.hashCode(this.repliedInquiryCount) * 31 + Integer.hashCode(this.inquiryCount)) * 31 + Integer.hashCode(this.orderProductCountInDueDate)) * 31) + Integer.hashCode(this.orderProductCount);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ServiceQualityInfo)) {
                return false;
            }
            ServiceQualityInfo serviceQualityInfoDomain = (ServiceQualityInfo) other;
            if (this.repliedInquiryCount != serviceQualityInfoDomain.repliedInquiryCount || this.inquiryCount != serviceQualityInfoDomain.inquiryCount || this.orderProductCountInDueDate != serviceQualityInfoDomain.orderProductCountInDueDate || this.orderProductCount != serviceQualityInfoDomain.orderProductCount) {
                return false;
            }
        }
        return true;
    }
}
