package gamechoice;

/** Messages a bet screen receives besides the lottery replies. */
public interface GameChoiceCallback {
    void onStatusChanged(String orderType);

    void onShowMessage(String message);

    void onSecondaryMessage(String message);
}
