/*
 * Gson-mapped reply holding a page of balance records under balance_records, plus a long value
 * read from next.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.BalanceRecord;

import java.util.List;

public class BalanceResponse {

    @SerializedName("balance_records")
    public List<BalanceRecord> balanceRecords;

    @SerializedName("next")
    public long next;

}
