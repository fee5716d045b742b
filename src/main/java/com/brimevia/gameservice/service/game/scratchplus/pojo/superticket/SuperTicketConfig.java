/*
 * Adds no fields; Gson fills the inherited TicketConfig fields from the same JSON keys.
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo.superticket;

import com.brimevia.gameservice.service.game.scratchplus.pojo.config.TicketConfig;

public class SuperTicketConfig extends TicketConfig {
}
