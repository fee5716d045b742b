/*
 * Groups three UserMoneyConfig values under region-named keys. The fields have package access, so
 * only code in this package reads them directly.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class MapConfig {
    @SerializedName("Africa_money")
    UserMoneyConfig AfricaMoney;

    @SerializedName("Europe1_money")
    UserMoneyConfig Europe1Money;

    @SerializedName("Europe2_money")
    UserMoneyConfig Europe2Money;
}
