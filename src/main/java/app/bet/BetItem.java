package app.bet;

import java.io.Serializable;

/** A bet offered in the room's bet tab; the tab's list holds these. */
public class BetItem implements Serializable {
}
