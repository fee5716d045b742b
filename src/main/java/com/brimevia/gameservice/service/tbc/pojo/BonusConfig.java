/*
 * Gson model of bonus settings; its fields are package-private, so only classes in this package
 * can read them directly.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BonusConfig {
    @SerializedName("free_bonus")
    List<FreeBonus> freeBonuses;
    @SerializedName("free_turntable")
    List<TurnTable> freeTurnTable;
    @SerializedName("money_turntable")
    List<TurnTable> moneyTurnTable;
    @SerializedName("bottom_props_new_r1")
    List<BottomProps> bottomProps;
}
