package app.json;

import com.google.gson.o_2;

import com.google.gson.p_2;

import show.grip.domain.model.AnimationType;

/**
 * Writes an AnimationType using the value returned by getCode.
 */
public final class AnimationTypeSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(((AnimationType) obj).getCode());
    }
}
