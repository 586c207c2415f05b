/*
 * Empty marker view; SellCoinCallback casts to it on request failure.
 */
package app.coin.view;

import app.view.Attachable;

public interface SellCoinView extends Attachable {}
