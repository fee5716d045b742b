/*
 * Retrofit description of the game server's endpoints for sign-up, login, check-in bonus,
 * purchase, time sync and diamond updates. It is package-private, so only code in this package,
 * such as TbcService, can build or call it.
 */
package com.brimevia.gameservice.service.tbc;

import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.service.tbc.request.TbcDiamondSyncReq;
import com.brimevia.gameservice.service.tbc.request.TbcDiamondUpdateReq;
import com.brimevia.gameservice.service.tbc.request.TbcPurchaseReq;
import com.brimevia.gameservice.service.tbc.response.CheckInBonusResp;
import com.brimevia.gameservice.service.tbc.response.SyncTimeResp;
import com.brimevia.gameservice.service.tbc.response.TbcDiamondResp;
import com.brimevia.gameservice.service.tbc.response.TbcLoginResp;
import com.brimevia.gameservice.service.tbc.response.TbcPurchaseResp;
import com.brimevia.gameservice.service.user.request.LoginRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

interface RetroTbcService {
    /**
     * Sign-up posts to a fixed path segment where the other user calls carry the user id.
     */
    @POST(value = "/tbc/user/no_user_id")
    Call<TbcLoginResp> signUp(@Body LoginRequest request);

    @POST(value = "/tbc/user/{userId}")
    Call<TbcLoginResp> loginWithExsitUser(@Path(value = "userId")String userId,
                                          @Body LoginRequest request);

    @POST(value = "/tbc/bonus/check_in_bonus/{userId}")
    Call<CheckInBonusResp> checkInBonus(@Path(value = "userId")String userId,
                                        @Body BaseRequest request);

    @POST(value = "/tbc/shop/purchase/{userId}")
    Call<TbcPurchaseResp> purchase(@Path(value = "userId")String userId,
                                   @Body TbcPurchaseReq request);

    /**
     * The only GET request here; it sends no body.
     */
    @GET(value = "/tbc/sync_time/{userId}")
    Call<SyncTimeResp> syncTime(@Path(value = "userId")String userId);

    /**
     * Unlike the paths above, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root. It also shares its path with loginWithExsitUser
     * and syncDiamond; only the request body differs.
     */
    @POST(value = "tbc/user/{userId}")
    Call<TbcDiamondResp> updateDiamond(@Path(value = "userId")String userId,
                                       @Body TbcDiamondUpdateReq request);

    @POST(value = "tbc/user/{userId}")
    Call<TbcDiamondResp> syncDiamond(@Path(value = "userId")String userId,
                              @Body TbcDiamondSyncReq req);
}
