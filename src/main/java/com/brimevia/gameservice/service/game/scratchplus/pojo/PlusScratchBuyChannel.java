/*
 * Pairs each of two buy channels with a fixed lowercase string that getValue returns unchanged.
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo;

public enum PlusScratchBuyChannel {
    DAILY_BONUS("dailybonus"),
    SHARE("share");

    private String value;

    PlusScratchBuyChannel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
