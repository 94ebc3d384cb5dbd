package app.diceresult;

import show.grip.presentation.gameresult.dice.DiceResultFragment;

/** Injects the dice result page (its view model's factory). */
public interface DiceResultComponent {
    void inject(DiceResultFragment fragment);
}
