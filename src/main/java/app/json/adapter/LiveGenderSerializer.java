package app.json.adapter;

import com.google.gson.o_2;
import com.google.gson.p_2;

import live.grip.domain.user.model.GripLiveGender;

/**
 * Writes the gender to JSON as its code. Any other object fails the cast.
 */
public final class LiveGenderSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        GripLiveGender gripLiveGender = (GripLiveGender) obj;
        return new o_2(gripLiveGender.getCode());
    }
}
