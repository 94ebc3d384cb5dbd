package app.json;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

import show.grip.domain.model.SellerGradeType;

/**
 * Reads a SellerGradeType from an integer code through findByCode; unknown codes get whatever
 * findByCode returns.
 */
public final class SellerGradeTypeDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        SellerGradeType.SellerGradeTypeCompanion sellerGradeTypeCompanion = SellerGradeType.Companion;
        int k = element.k();
        sellerGradeTypeCompanion.getClass();
        return SellerGradeType.SellerGradeTypeCompanion.findByCode(k);
    }
}
