package app.lottery.entity;

import java.io.Serializable;

/** Lottery data of the api replies; members are added as screens read them. */
public class MethodDataModel implements Serializable {
}
