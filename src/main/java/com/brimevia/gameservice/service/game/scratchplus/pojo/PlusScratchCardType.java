/*
 * Pairs each of two card types with a snake_case string from getValue; the same strings are the
 * JSON keys for card types in several config classes.
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo;

public enum PlusScratchCardType {
    SUPER_TICKETS("super_tickets"),
    FANTASTIC_TICKETS("fantastic_tickets");

    private String value;

    PlusScratchCardType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
