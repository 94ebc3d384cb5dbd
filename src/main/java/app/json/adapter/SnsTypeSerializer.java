package app.json.adapter;

import com.google.gson.o_2;
import com.google.gson.p_2;

import grip.domain.sns.model.GripSnsType;

/**
 * Writes the SNS type to JSON as its code. Any object that is not a GripSnsType fails the cast.
 */
public final class SnsTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        GripSnsType gripSnsType = (GripSnsType) obj;
        return new o_2(gripSnsType.getCode());
    }
}
