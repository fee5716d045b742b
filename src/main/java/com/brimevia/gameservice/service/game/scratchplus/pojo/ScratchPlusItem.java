/*
 * Gson-mapped item state: two flags that stay false when missing from the JSON, plus two
 * ScratchPlusAvailability blocks, one for "available_stack_times" and one for "bonus".
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo;

import com.google.gson.annotations.SerializedName;

public class ScratchPlusItem {
    @SerializedName("can_share_for_an_extra_card")
    public boolean canShare;
    @SerializedName("can_get_daily_bonus")
    public boolean canGetDailyBonus;
    @SerializedName("available_stack_times")
    public ScratchPlusAvailability scratchPlusAvailability;
    @SerializedName("bonus")
    public ScratchPlusAvailability bonusScratchPlus;

}
