/*
 * Gson model of a check-in enable flag and a list of basic bonus amounts.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInBonus {
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("basic_bonus_list")
    public List<Integer> basicBonusList;
}
