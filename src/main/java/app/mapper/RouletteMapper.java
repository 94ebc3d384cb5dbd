package app.mapper;

import app.convert.Mapper;

import show.grip.data.database.entities.RouletteEntity;
import show.grip.domain.model.Roulette;

/**
 * A map from the RouletteEntity to Roulette.
 */
public final class RouletteMapper implements Mapper {

    /**
     * Transforms the provided RouletteEntity object into a Roulette object, or null if the input object is
     * null.
     *
     * @return the transformed Roulette object, or null if no input object was provided
     */
    public static Roulette toRoulette(RouletteEntity rouletteEntity) {
        // Null entity maps to null so callers can pass through missing rows.
        if (rouletteEntity != null) {
            // Argument order must match the Roulette constructor: base duration, event id, issued,
            // max, remain duration, remain ticket, used.
            return new Roulette(rouletteEntity.getBaseDuration(), rouletteEntity.getEventId(), rouletteEntity.getIssuedTicket(), rouletteEntity.getMaxTicket(), rouletteEntity.getRemainDuration(), rouletteEntity.getRemainTicket(), rouletteEntity.getUsedTicket());
        }
        return null;
    }

    /**
     * Throws ClassCastException if the input is not a RouletteEntity.
     */
    @Override
    public final Object map(Object input) {
        return toRoulette((RouletteEntity) input);
    }
}
