/*
 * Gson target for a balance fetch: a next value read as a long and the list of balance records.
 */
package com.brimevia.gameservice.service.user.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.BalanceRecord;

import java.util.List;

public class FetchBalanceResponse {

    @SerializedName("next")
    public long next;

    @SerializedName("balance_records")
    public List<BalanceRecord> balanceRecordList;
}
