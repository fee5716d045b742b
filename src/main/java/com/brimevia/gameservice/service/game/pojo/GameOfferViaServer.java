/*
 * Offer subclass with no added fields or behaviour.
 */
package com.brimevia.gameservice.service.game.pojo;

public class GameOfferViaServer extends Offer {
}
