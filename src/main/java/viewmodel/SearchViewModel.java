package viewmodel;

/**
 * What the search layouts' button pair binds: both buttons (ButtonPairBinding, ButtonTextBinding2)
 * hand their click to the model.
 */
public interface SearchViewModel {

    void onButtonClick();
}
