/*
 * Declares the game backend's HTTP endpoints for Retrofit, which generates the implementation at
 * runtime. Each method only builds a Call, and no request is sent until the caller executes or
 * enqueues it. Most endpoints put the user id into the path and send a request object as the
 * converted body. The declared return type alone decides how the reply is decoded, so several
 * methods post the same status request to /game/{userId} and read the reply as different models. A
 * caller picks the method whose model holds the game it needs. The interface is package-private,
 * so only classes in this package can call it.
 */
package com.brimevia.gameservice.service.game;

import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.service.game.pojo.GameConfig;
import com.brimevia.gameservice.service.game.pojo.LevelGameCommonInfo;
import com.brimevia.gameservice.service.game.request.BetLuckySpinRequest;
import com.brimevia.gameservice.service.game.request.ConfirmEmailAtOrderReq;
import com.brimevia.gameservice.service.game.request.CranemachinePlayGameReq;
import com.brimevia.gameservice.service.game.request.DailyRewardRequest;
import com.brimevia.gameservice.service.game.request.FreeChestRequest;
import com.brimevia.gameservice.service.game.request.InviteRequest;
import com.brimevia.gameservice.service.game.request.JunkFileRequest;
import com.brimevia.gameservice.service.game.request.PhoneBoostRequest;
import com.brimevia.gameservice.service.game.request.PlayScratchRequest;
import com.brimevia.gameservice.service.game.request.PurchaseProductRequest;
import com.brimevia.gameservice.service.game.request.QuickHitRequest;
import com.brimevia.gameservice.service.game.request.RefreshGameStatusRequest;
import com.brimevia.gameservice.service.game.request.SurpriseRequest;
import com.brimevia.gameservice.service.game.response.BalanceResponse;
import com.brimevia.gameservice.service.game.response.BetLuckySpinResponse;
import com.brimevia.gameservice.service.game.response.ClassicLuckySpinResponse;
import com.brimevia.gameservice.service.game.response.ConfirmEmailAtOrderResp;
import com.brimevia.gameservice.service.game.response.CranemachinePlayGameResp;
import com.brimevia.gameservice.service.game.response.DailyRewardResponse;
import com.brimevia.gameservice.service.game.response.FetchNotificationResponse;
import com.brimevia.gameservice.service.game.response.FetchOffersResponse;
import com.brimevia.gameservice.service.game.response.FetchShopResponse;
import com.brimevia.gameservice.service.game.response.FetchUserPackageResponse;
import com.brimevia.gameservice.service.game.response.FreeChestResponse;
import com.brimevia.gameservice.service.game.response.InviteHistoryResponse;
import com.brimevia.gameservice.service.game.response.InviteResponse;
import com.brimevia.gameservice.service.game.response.JunkFilesResponse;
import com.brimevia.gameservice.service.game.response.OrderResponse;
import com.brimevia.gameservice.service.game.response.PhoneBoostResponse;
import com.brimevia.gameservice.service.game.response.PlayGameResponse;
import com.brimevia.gameservice.service.game.response.PlayLevelGameResponse;
import com.brimevia.gameservice.service.game.response.PurchaseProductResponse;
import com.brimevia.gameservice.service.game.response.QueryCranemachineStatusResp;
import com.brimevia.gameservice.service.game.response.ScratchPlayResponse;
import com.brimevia.gameservice.service.game.response.SurpriseResponse;
import com.brimevia.gameservice.service.game.scratchplus.request.BonusScratchPlusReq;
import com.brimevia.gameservice.service.game.scratchplus.request.BuyStratchPlusReq;
import com.brimevia.gameservice.service.game.scratchplus.request.PlayStratchPlusReq;
import com.brimevia.gameservice.service.game.scratchplus.response.BonusScratchPlusResp;
import com.brimevia.gameservice.service.game.scratchplus.response.BuyStratchPlusResp;
import com.brimevia.gameservice.service.game.scratchplus.response.FetchScratchPlusStatusResp;
import com.brimevia.gameservice.service.game.scratchplus.response.PlayStratchPlusResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Common game service
 */
interface RetroGameService {


    /**
     * Decodes the reply as the full GameConfig, with one field per game. The leading slash in
     * every path here resolves from the host root and drops any path part of the base URL.
     */
    @POST("/game/{userId}")
    Call<GameConfig> refreshGameStatus(@Path("userId") String userId, @Body
            RefreshGameStatusRequest request);

    /**
     * Uses the same endpoint and body as refreshGameStatus, but decodes the reply straight into
     * one LevelGameCommonInfo, filled from its top-level game_config and game_item keys.
     */
    @POST("/game/{userId}")
    Call<LevelGameCommonInfo> refreshLevelGameStatus(@Path("userId") String userId, @Body RefreshGameStatusRequest request);

    /**
     * Takes a whole URL in place of a path. An absolute URL replaces the base URL. Call<String>
     * needs a converter that can produce a plain String.
     */
    @GET
    Call<String> goGameMarket(@Url String goGameMarketUrl);

    @POST("/game/slots/{user_id}")
    Call<PlayGameResponse> playSlots(@Path("user_id") String userId, @Body BaseRequest request);


    /**
     * The three slots level endpoints, like the three lucky spin level ones below, differ only by
     * path. They all return PlayLevelGameResponse for a bare BaseRequest body.
     */
    @POST("/game/slotslevel/{userId}")
    Call<PlayLevelGameResponse> playSlotsLevel(@Path("userId") String userId, @Body BaseRequest request);

    @POST("/game/slotslevel2/{userId}")
    Call<PlayLevelGameResponse> playSlotsLevel2(@Path("userId") String userId, @Body BaseRequest request);

    @POST("/game/slotslevel3/{userId}")
    Call<PlayLevelGameResponse> playSlotsLevel3(@Path("userId") String userId, @Body BaseRequest request);

    @POST("/game/luckyspinlevel/{userId}")
    Call<PlayLevelGameResponse> playLuckySpinLevel(@Path("userId") String userId, @Body BaseRequest request);

    @POST("/game/luckyspinlevel2/{userId}")
    Call<PlayLevelGameResponse> playLuckySpinLevel2(@Path("userId") String userId, @Body BaseRequest request);

    @POST("/game/luckyspinlevel3/{userId}")
    Call<PlayLevelGameResponse> playLuckySpinLevel3(@Path("userId") String userId, @Body BaseRequest request);

    /**
     * Unlike the other level games, quick hit level sends a QuickHitRequest body.
     */
    @POST("/game/quickhitlevel/{userId}")
    Call<PlayLevelGameResponse> playQuickHitLevel(@Path("userId") String userId, @Body QuickHitRequest request);

    @POST("/game/scratchlevel/{userId}")
    Call<PlayLevelGameResponse> playScratchLevel(@Path("userId") String userId, @Body BaseRequest request);

    @POST("/game/freechest/{userId}")
    Call<FreeChestResponse> freeChest(@Path("userId") String userId,
                                      @Body FreeChestRequest request);

    /**
     * The luckydraw path backs the video chest, matching GameConfig's LuckyDraw key that fills
     * videoChest.
     */
    @POST("/game/luckydraw/{user_id}")
    Call<PlayGameResponse> playVideoChest(@Path("user_id") String userId,
                                          @Body BaseRequest request);


    /**
     * Each map entry becomes a query parameter through its toString value. A null key or value
     * makes Retrofit throw while building the request, so pass an empty map when there are no
     * options.
     */
    @GET("/balance/{user_id}")
    Call<BalanceResponse> fetchBalance(@Path("user_id") String userId, @QueryMap Map<String, Object> optionalParam);

    @POST("/bonus/check_in_bonus/{userId}")
    Call<DailyRewardResponse> dailyReward(@Path("userId") String userId,
                                          @Body DailyRewardRequest request);

    @POST("/game/classicluckyspin/{userId}")
    Call<ClassicLuckySpinResponse> playClassicLuckySpin(@Path("userId") String userId,
                                                        @Body BaseRequest request);

    /**
     * The params map becomes query parameters under the same null rules as fetchBalance.
     */
    @GET("/order/{user_id}")
    Call<OrderResponse> fetchOrder(@Path("user_id") String userId, @QueryMap Map<String, String> params);

    @POST("/game/scratch/{user_id}")
    Call<ScratchPlayResponse> playScratch(@Path("user_id") String userId, @Body PlayScratchRequest request);

    /**
     * Posts the same status request again and decodes it as GameConfig, just as refreshGameStatus
     * does. The scratch state is in its Scratch field.
     */
    @POST("/game/{user_id}")
    Call<GameConfig> refreshScratchStatus(@Path("user_id") String userId, @Body RefreshGameStatusRequest request);

    /**
     * The caller supplies the offer list URL whole, and params are appended as query parameters.
     */
    @GET
    Call<FetchOffersResponse> fetchOffers(@Url String fetchOffersUrl, @QueryMap Map<String, String> params);

    @POST("/bonus/invite_bonus/{user_id}")
    Call<InviteResponse> getInviteBonus(@Path("user_id") String userId,
                                        @Body InviteRequest request);

    @GET("/user/friends/{user_id}")
    Call<InviteHistoryResponse> fetchInvitedFriends(@Path("user_id") String userId, @Query("client_name") String clientName);

    @GET("/notification/{user_id}")
    Call<FetchNotificationResponse> fetchNotification(@Path("user_id") String userId, @QueryMap Map<String, String> param);

    /**
     * Reads crane machine status with GET, while cranemachinePlayGame posts to the same path to
     * play.
     */
    @GET("/game/cranemachine/{user_id}")
    Call<QueryCranemachineStatusResp> queryCranemachineStatus(@Path("user_id") String userId, @QueryMap Map<String, String> param);

    /**
     * Non-level quick hit returns PlayGameResponse, while playQuickHitLevel returns
     * PlayLevelGameResponse, although both send QuickHitRequest.
     */
    @POST("/game/quickhit/{user_id}")
    Call<PlayGameResponse> playQuickHit(@Path("user_id") String userId, @Body QuickHitRequest request);

    @POST("/game/phoneboost/{userId}")
    Call<PhoneBoostResponse> earnVarPhoneBoost(@Path("userId") String userId, @Body PhoneBoostRequest request);

    @POST("/game/junkfiles/{userId}")
    Call<JunkFilesResponse> earnVarJunkFiles(@Path("userId") String userId, @Body JunkFileRequest request);

    @POST("/game/betluckyspin/{userId}")
    Call<BetLuckySpinResponse> betLuckySpin(@Path("userId") String userId, @Body BetLuckySpinRequest request);

    @POST("/game/cranemachine/{userId}")
    Call<CranemachinePlayGameResp> cranemachinePlayGame(@Path("userId") String userId, @Body CranemachinePlayGameReq request);


    @POST("/order/confirm_email/{userId}")
    Call<ConfirmEmailAtOrderResp> confirmEmailAtOrder(@Path("userId") String userId, @Body ConfirmEmailAtOrderReq request);


    /**
     * clientName follows the same null rule as in fetchInvitedFriends.
     */
    @GET("/shop/{userId}")
    Call<FetchShopResponse> fetchShop(@Path("userId") String userId, @Query("client_name") String clientName);

    @POST("/shop/purchase/{userId}")
    Call<PurchaseProductResponse> purchaseProduct(@Path("userId") String userId, @Body PurchaseProductRequest request);

    @GET("/user_package/{userId}")
    Call<FetchUserPackageResponse> fetchUserPackage(@Path("userId") String userId);


    @POST("/bonus/surprise_key_bonus/{user_id}")
    Call<SurpriseResponse> getSurpriseBonus(@Path("user_id") String userId,
                                            @Body SurpriseRequest request);

    @POST("/game/scratchplus/{user_id}")
    Call<PlayStratchPlusResp> playStratchPlus(@Path("user_id") String userId, @Body PlayStratchPlusReq request);


    /**
     * Also posts the status request to /game/{userId}, decoding the reply as
     * FetchScratchPlusStatusResp for the scratch plus game.
     */
    @POST("/game/{userId}")
    Call<FetchScratchPlusStatusResp> fetchScratchPlusStatus(@Path("userId") String userId,
                                                            @Body RefreshGameStatusRequest request);

    /**
     * Buying and bonus for scratch plus use sub-paths under /game/scratchplus, each with its own
     * request and response type.
     */
    @POST("/game/scratchplus/buy/{user_id}")
    Call<BuyStratchPlusResp> buyStratchPlus(@Path("user_id") String userId, @Body BuyStratchPlusReq request);

    @POST("/game/scratchplus/bonus/{user_id}")
    Call<BonusScratchPlusResp> bonusStratchPlus(@Path("user_id") String userId, @Body BonusScratchPlusReq request);
}
