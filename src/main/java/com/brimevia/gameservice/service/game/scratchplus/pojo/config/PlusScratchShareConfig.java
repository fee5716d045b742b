/*
 * Gson-mapped per-card-type counts for the share section; either count is 0 if missing.
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo.config;

import com.google.gson.annotations.SerializedName;

public class PlusScratchShareConfig {
    @SerializedName("super_tickets")
    public int superTicketCount;
    @SerializedName("fantastic_tickets")
    public int fantasticTicketCount;
}
