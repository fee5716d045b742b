/*
 * Gson-mapped status reply; the key "ScratchPlus" is matched case-sensitively, so a lowercase key
 * leaves the field null.
 */
package com.brimevia.gameservice.service.game.scratchplus.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.scratchplus.pojo.ScratchPlus;

public class FetchScratchPlusStatusResp {
    @SerializedName("ScratchPlus")
    public ScratchPlus scratchPlus;
}
