/*
 * A GameOffer whose constructor fixes the wall type to BAR_GAME.
 */
package com.brimevia.gameservice.service.game.pojo;

public class IconGameOffer extends GameOffer {
    public IconGameOffer() {
        this.gameWallType = BAR_GAME;
    }
}
