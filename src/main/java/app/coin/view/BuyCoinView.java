/*
 * Empty marker view; BuyCoinCallback casts to it on request failure.
 */
package app.coin.view;

import app.view.Attachable;

public interface BuyCoinView extends Attachable {}
