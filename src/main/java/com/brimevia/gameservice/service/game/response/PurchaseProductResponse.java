/*
 * Gson-mapped purchase reply returning the user's package list and the full user info; it extends
 * BaseRequest.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.service.game.pojo.GamePackage;
import com.brimevia.gameservice.service.user.pojo.FullyUserInfo;

import java.util.List;

public class PurchaseProductResponse extends BaseRequest {

    @SerializedName("user_package")
    public List<GamePackage> gamePackages;

    @SerializedName("user")
    public FullyUserInfo fullyUserInfo;

}
