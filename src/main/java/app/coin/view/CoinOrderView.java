/*
 * Empty marker view type that adds no methods to Attachable.
 */
package app.coin.view;

import app.view.Attachable;

public interface CoinOrderView extends Attachable {}
