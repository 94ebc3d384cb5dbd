package app.booster.dao;

import co.dalleno.booster.data.model.BoosterTypeData;

/**
 * The booster type column of LastBoosterEntity: each constant is stored as its own name
 * (LastBoosterInsertStatement writes it), and read back here.
 */
public final class BoosterTypeConverter {

  public BoosterTypeData fromName(final String value) {
    switch (value) {
      case "UNKNOWN":
        return BoosterTypeData.UNKNOWN;
      case "CLAP":
        return BoosterTypeData.CLAP;
      case "VITAMIN":
        return BoosterTypeData.VITAMIN;
      case "COFFEE":
        return BoosterTypeData.COFFEE;
      case "ENERGY_DRINK":
        return BoosterTypeData.ENERGY_DRINK;
      case "COCKTAIL":
        return BoosterTypeData.COCKTAIL;
      case "MONEY_GUN":
        return BoosterTypeData.MONEY_GUN;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
