/*
 * Offer subclass that adds no fields or behaviour of its own.
 */
package com.brimevia.gameservice.service.game.pojo;

public class AppOffer extends Offer {
}
