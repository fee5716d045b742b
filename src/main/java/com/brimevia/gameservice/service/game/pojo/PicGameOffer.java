/*
 * A GameOffer whose gameWallType starts at 0, set in its no-argument constructor.
 */
package com.brimevia.gameservice.service.game.pojo;

public class PicGameOffer extends GameOffer {

    public PicGameOffer() {
        gameWallType = 0;
    }
}
