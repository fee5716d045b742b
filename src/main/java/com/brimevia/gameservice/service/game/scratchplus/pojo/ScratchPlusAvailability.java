/*
 * Gson-mapped counts with one String-to-Integer map per ticket type; a map absent from the JSON
 * stays null.
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ScratchPlusAvailability {
    @SerializedName("super_tickets")
    public Map<String, Integer> superTicketMap;
    @SerializedName("fantastic_tickets")
    public Map<String, Integer> fantasticTicketMap;
}
