/*
 * Offer subclass adding no fields or behaviour of its own.
 */
package com.brimevia.gameservice.service.game.pojo;

public class FeaturedOffer extends Offer {
}
