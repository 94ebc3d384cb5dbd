package app.json;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.SellerGradeType;

/**
 * Writes a SellerGradeType as its integer code, matching SellerGradeTypeDeserializer.
 */
public final class SellerGradeTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(Integer.valueOf(((SellerGradeType) obj).getCode()));
    }
}
