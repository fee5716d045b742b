/*
 * Request body sending a batch of diamond changes under change_list, each a TbcDiamondUpdate with
 * a reason, a signed count and a timestamp.
 */
package com.brimevia.gameservice.service.tbc.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.service.tbc.pojo.TbcDiamondUpdate;

import java.util.List;

public class TbcDiamondUpdateReq  extends BaseRequest {
    @SerializedName("change_list")
    public List<TbcDiamondUpdate> updateList;
}
