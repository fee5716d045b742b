/*
 * Gson-mapped card configuration with one TicketConfig subtype per card type; both subtypes read
 * the same reward_list, card_list and price keys, so only the target field differs.
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo.config;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.scratchplus.pojo.fantasticticket.FantasticTicketConfig;
import com.brimevia.gameservice.service.game.scratchplus.pojo.superticket.SuperTicketConfig;

public class PlusScratchCardConfig {
    @SerializedName("super_tickets")
    public SuperTicketConfig superTicketConfig;
    @SerializedName("fantastic_tickets")
    public FantasticTicketConfig fantasticTicketConfig;
}
