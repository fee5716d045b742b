/*
 * Exposes the game backend calls as asynchronous methods: each builds a request body or query map,
 * calls the matching method on a Retrofit proxy, and hands the resulting Call with the caller's
 * callback to the inherited enqueueRetrofitCall. Several bodies are plain BaseRequest objects,
 * which carry the client name, version, creation timestamp and an action string, usually
 * "play_game". Every call goes through the shared OkHttpClient, so non-GET bodies get the
 * accesskey query parameter and the Client-Name header. goGameMarket is the only method that skips
 * enqueueRetrofitCall and turns the HTTP response into a URL string itself.
 */
package com.brimevia.gameservice.service.game;

import com.brimevia.gameservice.base.BaseService;
import com.brimevia.gameservice.base.Callback;
import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;
import com.brimevia.gameservice.common.util.DeviceHelper;
import com.brimevia.gameservice.common.util.StringUtils;
import com.brimevia.gameservice.network.ActionException;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.network.ErrorCode;
import com.brimevia.gameservice.network.MobileHttpClient;
import com.brimevia.gameservice.service.game.pojo.CranemachineGameInfo;
import com.brimevia.gameservice.service.game.pojo.GameConfig;
import com.brimevia.gameservice.service.game.pojo.LevelGameCommonInfo;
import com.brimevia.gameservice.service.game.pojo.QuickHitGameInfo;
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
import com.brimevia.gameservice.service.game.scratchplus.pojo.PlusScratchBuyChannel;
import com.brimevia.gameservice.service.game.scratchplus.pojo.PlusScratchCardType;
import com.brimevia.gameservice.service.game.scratchplus.pojo.ScratchPlusBuyList;
import com.brimevia.gameservice.service.game.scratchplus.request.BonusScratchPlusReq;
import com.brimevia.gameservice.service.game.scratchplus.request.BuyStratchPlusReq;
import com.brimevia.gameservice.service.game.scratchplus.request.PlayStratchPlusReq;
import com.brimevia.gameservice.service.game.scratchplus.response.BonusScratchPlusResp;
import com.brimevia.gameservice.service.game.scratchplus.response.BuyStratchPlusResp;
import com.brimevia.gameservice.service.game.scratchplus.response.FetchScratchPlusStatusResp;
import com.brimevia.gameservice.service.game.scratchplus.response.PlayStratchPlusResp;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Game 请求
 */
public class GameService extends BaseService {
    /**
     * Built for each GameService instance when it is constructed, so the server address must
     * already be in the cache by then; a later change of address does not affect an existing
     * instance. Scalars is registered before Gson, and Retrofit uses the first converter that
     * accepts a type, so Call<String> results such as goGameMarket receive the raw text instead of
     * being parsed as JSON.
     */
    private RetroGameService retroGameService = new Retrofit.Builder()
            .baseUrl(MobileSDKInitalCache.getInstance().getServerAddress())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(MobileHttpClient.getClient())
            .build()
            .create(RetroGameService.class);

    /**
     * The "play_game" string becomes the request's action; the token goes to the Retrofit method
     * separately from the body.
     */
    public void freechest(final String token, Callback<FreeChestResponse> callback) {
        FreeChestRequest request = new FreeChestRequest("play_game");
        //调用通用结果处理
        enqueueRetrofitCall(retroGameService.freeChest(token, request), callback);
    }

    /**
     * Same pattern as freechest: a fixed "play_game" action, with the token passed alongside the
     * body.
     */
    public void betLuckySpin(final String token, Callback<BetLuckySpinResponse> callback) {
        BetLuckySpinRequest request = new BetLuckySpinRequest("play_game");
        enqueueRetrofitCall(retroGameService.betLuckySpin(token, request), callback);
    }

    /**
     * Same pattern, with a JunkFileRequest body.
     */
    public void earnVarJunkFiles(String token, Callback<JunkFilesResponse> callback) {
        JunkFileRequest request = new JunkFileRequest("play_game");
        enqueueRetrofitCall(retroGameService.earnVarJunkFiles(token, request), callback);
    }

    /**
     * Same pattern, with a PhoneBoostRequest body.
     */
    public void earnVarPhoneBoost(String token, Callback<PhoneBoostResponse> callback) {
        PhoneBoostRequest request = new PhoneBoostRequest("play_game");
        enqueueRetrofitCall(retroGameService.earnVarPhoneBoost(token, request), callback);
    }


    /**
     * The only reward call whose request is built with no arguments.
     */
    public void dailyReward(String token, Callback<DailyRewardResponse> callback) {
        DailyRewardRequest request = new DailyRewardRequest();
        enqueueRetrofitCall(retroGameService.dailyReward(token, request), callback);
    }

    /**
     * The ids are sent as one comma-separated string, e.g. ["a", "b", "c"] becomes "a,b,c".
     */
    public void refreshScratchStatus(String token, List<String> gameInfoIds, Callback<GameConfig> callback) {
        RefreshGameStatusRequest request = new RefreshGameStatusRequest(StringUtils.join(gameInfoIds, ","));
        enqueueRetrofitCall(retroGameService.refreshScratchStatus(token, request), callback);

    }

    /**
     * Builds the same body as refreshScratchStatus but sends it to a different Retrofit method.
     */
    public void refreshGameStatus(String token, List<String> gameInfoIds, Callback<GameConfig> callback) {
        RefreshGameStatusRequest request = new RefreshGameStatusRequest(StringUtils.join(gameInfoIds, ","));
        enqueueRetrofitCall(retroGameService.refreshGameStatus(token, request), callback);

    }

    /**
     * The body carries the "play_game" action and the id of the scratch game being played.
     */
    public void playScratch(final String token, String gameInfoId, Callback<ScratchPlayResponse> callback) {
        PlayScratchRequest request = new PlayScratchRequest("play_game", gameInfoId);
        enqueueRetrofitCall(retroGameService.playScratch(token, request), callback);
    }

    /**
     * The invite code is the only value the body is built from.
     */
    public void getInviteBonus(final String token, String code, Callback<InviteResponse> callback) {
        InviteRequest request = new InviteRequest(code);
        enqueueRetrofitCall(retroGameService.getInviteBonus(token, request), callback);
    }

    /**
     * The code is passed straight to the Retrofit method; no request object is built.
     */
    public void fetchInvitedFriends(final String token, String code, Callback<InviteHistoryResponse> callback) {
        enqueueRetrofitCall(retroGameService.fetchInvitedFriends(token, code), callback);
    }


    /**
     * Values stay numeric in an Object map. offset is sent only when it is greater than 0, e.g.
     * count=20, offset=0 sends {"count": 20}, and a negative offset is also left out.
     */
    public void fetchBalance(final String token, int count, long offset, Callback<BalanceResponse> callback) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("count", count);
        if (offset > 0) {
            payload.put("offset", offset);
        }
        enqueueRetrofitCall(retroGameService.fetchBalance(token, payload), callback);
    }

    /**
     * Values are sent as strings, and offset is included whenever it is non-zero, negative values
     * too, e.g. count=20, offset=-1 sends {"count": "20", "offset": "-1"}.
     */
    public void fetchOrder(final String token, int count, long offset, Callback<OrderResponse> callback) {
        Map<String, String> payload = new HashMap<>();
        payload.put("count", String.valueOf(count));
        if (offset != 0) {
            payload.put("offset", String.valueOf(offset));
        }
        enqueueRetrofitCall(retroGameService.fetchOrder(token, payload), callback);
    }

    /**
     * Builds the same payload as fetchOrder: count always, offset only when non-zero, both as
     * strings.
     */
    public void fetchNotification(final String token, int count, long offset, Callback<FetchNotificationResponse> callback) {
        Map<String, String> payload = new HashMap<>();
        payload.put("count", String.valueOf(count));
        if (offset != 0) {
            payload.put("offset", String.valueOf(offset));
        }
        enqueueRetrofitCall(retroGameService.fetchNotification(token, payload), callback);
    }

    /**
     * Plain BaseRequest with the "play_game" action and no game-specific fields.
     */
    public void playVideoChest(final String token, Callback<PlayGameResponse> callback) {
        BaseRequest request = new BaseRequest("play_game");
        enqueueRetrofitCall(retroGameService.playVideoChest(token, request), callback);

    }

    /**
     * The request id is the only value the body is built from.
     */
    public void getSurpriseBounus(final String token,String requestId, Callback<SurpriseResponse> callback) {
        SurpriseRequest request = new SurpriseRequest(requestId);
        enqueueRetrofitCall(retroGameService.getSurpriseBonus(token,request), callback);

    }

    /**
     * Takes no token. The first Retrofit argument is a full address instead of a token, and the
     * device id and country are read from DeviceHelper at call time.
     */
    public void fetchOffers(String userId, String appId, Callback<FetchOffersResponse> callback) {
        String androidId = DeviceHelper.currentAndroidID();
        String country = DeviceHelper.currentCountry();
        Map<String, String> payload = new HashMap<>();
        payload.put("country", country);
        payload.put("platform", "android");
        payload.put("deviceId", androidId);
        payload.put("appId", appId);
        payload.put("userId", userId);
        enqueueRetrofitCall(retroGameService.fetchOffers("https://offers-api.example/prod/offer/v1/list", payload)
                , callback);
    }

    /**
     * Reports a URL string rather than a parsed body; the callback gets the final page address or
     * the redirect target.
     */
    public void goGameMarket(final String token, Callback<String> callback) {
        retroGameService.goGameMarket(token).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Starts empty, so if reading the URL throws, the callback still receives "".
                String result = "";
                // OkHttp follows redirects by default, so for a 200 the raw response's request is
                // the last one in the chain and its URL is where the redirects ended.
                if (200 == response.code()) {
                    try {
                        result = response.raw().request().url().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.handle(result);
                } else if (response.isSuccessful() || 301 == response.code() || 302 == response.code()) {
                    String location = response.headers().get("Location");
                    callback.handle(location);
                } else {
                    // Any other status, e.g. 404 or 500, is reported as ERROR_CONNECT_FAILED, with
                    // its message taken from the string resources.
                    callback.exception(new ActionException(ErrorCode.ERROR_CONNECT_FAILED));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof SocketTimeoutException) {
                    callback.exception(new ActionException(ErrorCode.ERROR_CONNECT_TIMEOUT));
                } else {
                    callback.exception(new ActionException(ErrorCode.ERROR_CONNECT_FAILED));
                }
            }
        });
    }

    /**
     * Needs only the token; no body is built.
     */
    public void fetchUserPackage(String token, Callback<FetchUserPackageResponse> callback) {
        enqueueRetrofitCall(retroGameService.fetchUserPackage(token), callback);
    }

    /**
     * The client name from the SDK cache is passed as a second argument with the token.
     */
    public void fetchShop(String token, Callback<FetchShopResponse> callback) {
        enqueueRetrofitCall(retroGameService.fetchShop(token, MobileSDKInitalCache.getInstance().getClientName()), callback);
    }

    /**
     * sku and purchaseMethod are set on the request after it is built.
     */
    public void purchaseProduct(String token, String sku, String purchaseMethod, Callback<PurchaseProductResponse> callback) {
        PurchaseProductRequest request = new PurchaseProductRequest();
        request.sku = sku;
        request.purchaseMethod = purchaseMethod;
        enqueueRetrofitCall(retroGameService.purchaseProduct(token, request), callback);
    }

    /**
     * The country comes from the device and the client name from the SDK cache, both read at call
     * time.
     */
    public void queryCranemachineStatus(String token, Callback<QueryCranemachineStatusResp> callback) {
        Map<String, String> payload = new HashMap<>();
        payload.put("country_code", DeviceHelper.currentCountry());
        payload.put("client_name", MobileSDKInitalCache.getInstance().getClientName());
        enqueueRetrofitCall(retroGameService.queryCranemachineStatus(token, payload), callback);
    }

    /**
     * The game info object is attached to the request exactly as the caller passed it.
     */
    public void cranemachinePlayGame(String token, CranemachineGameInfo cranemachineGameInfo, Callback<CranemachinePlayGameResp> callback) {
        CranemachinePlayGameReq req = new CranemachinePlayGameReq("play_game");
        req.cranemachineGameInfo = cranemachineGameInfo;
        enqueueRetrofitCall(retroGameService.cranemachinePlayGame(token, req), callback);
    }

    /**
     * The body holds the email and the numeric order id it belongs to.
     */
    public void confirmEmailAtOrder(String token, String email, long orderId, Callback<ConfirmEmailAtOrderResp> callback) {
        ConfirmEmailAtOrderReq req = new ConfirmEmailAtOrderReq();
        req.email = email;
        req.orderId = orderId;
        enqueueRetrofitCall(retroGameService.confirmEmailAtOrder(token, req), callback);
    }

    /**
     * Passes the fixed string "ScratchPlus" where the other refresh calls pass a comma-joined id
     * list.
     */
    public void fetchScratchPlusStatus(String token, Callback<FetchScratchPlusStatusResp> callback) {
        RefreshGameStatusRequest req = new RefreshGameStatusRequest("ScratchPlus");
        enqueueRetrofitCall(retroGameService.fetchScratchPlusStatus(token, req), callback);
    }


    /**
     * The enum is sent as its getValue() result; a null cardType throws NullPointerException
     * before any request is made.
     */
    public void playStratchPlus(String token, String cardId, PlusScratchCardType cardType, Callback<PlayStratchPlusResp> callback) {
        PlayStratchPlusReq req = new PlayStratchPlusReq("play_game");
        req.cardId = cardId;
        req.cardType = cardType.getValue();
        enqueueRetrofitCall(retroGameService.playStratchPlus(token, req), callback);
    }

    /**
     * The buy list is sent exactly as the caller built it.
     */
    public void buyStratchPlus(String token, ScratchPlusBuyList scratchPlusBuyList, Callback<BuyStratchPlusResp> callback) {
        BuyStratchPlusReq req = new BuyStratchPlusReq();
        req.scratchPlusBuyList = scratchPlusBuyList;
        enqueueRetrofitCall(retroGameService.buyStratchPlus(token, req), callback);
    }


    /**
     * The channel enum is sent as its getValue() result; a null buyChannel throws
     * NullPointerException before anything is sent.
     */
    public void bonusScratchPlus(String token, PlusScratchBuyChannel buyChannel, Callback<BonusScratchPlusResp> callback) {
        BonusScratchPlusReq req = new BonusScratchPlusReq();
        req.channel = buyChannel.getValue();
        enqueueRetrofitCall(retroGameService.bonusStratchPlus(token, req), callback);
    }

    /**
     * The numeric id is wrapped in a QuickHitGameInfo and set as the request's game info.
     */
    public void playQuickHit(final String token, int quickHitId, Callback<PlayGameResponse> callback) {
        QuickHitRequest request = new QuickHitRequest("play_game");
        request.gameInfo = new QuickHitGameInfo(quickHitId);
        enqueueRetrofitCall(retroGameService.playQuickHit(token, request), callback);
    }

    /**
     * Plain BaseRequest with the "play_game" action.
     */
    public void playSlots(String token, Callback<PlayGameResponse> callback) {
        BaseRequest request = new BaseRequest("play_game");
        enqueueRetrofitCall(retroGameService.playSlots(token, request), callback);
    }

    /**
     * The only play call whose action comes from the caller instead of being fixed to "play_game".
     */
    public void playClassicLuckySpin(String token, String action, Callback<ClassicLuckySpinResponse> callback) {
        BaseRequest request = new BaseRequest(action);
        enqueueRetrofitCall(retroGameService.playClassicLuckySpin(token, request), callback);
    }

    /**
     * The first of the level variants; each level method sends its own endpoint and gets a
     * PlayLevelGameResponse.
     */
    public void playScratchLevel(String token, Callback<PlayLevelGameResponse> callback) {
        BaseRequest request = new BaseRequest("play_game");
        enqueueRetrofitCall(retroGameService.playScratchLevel(token, request), callback);
    }

    /**
     * Builds the same body as playQuickHit, but the response is a PlayLevelGameResponse.
     */
    public void playQuickHitLevel(String token, int quickHitId, Callback<PlayLevelGameResponse> callback) {
        QuickHitRequest request = new QuickHitRequest("play_game");
        request.gameInfo = new QuickHitGameInfo(quickHitId);
        enqueueRetrofitCall(retroGameService.playQuickHitLevel(token, request), callback);
    }

    /**
     * Plain "play_game" BaseRequest; the slots level methods differ only in the Retrofit method
     * they call.
     */
    public void playSlotsLevel(String token, Callback<PlayLevelGameResponse> callback) {
        BaseRequest request = new BaseRequest("play_game");
        enqueueRetrofitCall(retroGameService.playSlotsLevel(token, request), callback);
    }

    public void playSlotsLevel2(String token, Callback<PlayLevelGameResponse> callback) {
        BaseRequest request = new BaseRequest("play_game");
        enqueueRetrofitCall(retroGameService.playSlotsLevel2(token, request), callback);
    }

    public void playSlotsLevel3(String token, Callback<PlayLevelGameResponse> callback) {
        BaseRequest request = new BaseRequest("play_game");
        enqueueRetrofitCall(retroGameService.playSlotsLevel3(token, request), callback);
    }

    /**
     * Plain "play_game" BaseRequest; the lucky spin level methods differ only in the Retrofit
     * method they call.
     */
    public void playLuckySpinLevel(String token, Callback<PlayLevelGameResponse> callback) {
        BaseRequest request = new BaseRequest("play_game");
        enqueueRetrofitCall(retroGameService.playLuckySpinLevel(token, request), callback);
    }

    public void playLuckySpinLevel2(String token, Callback<PlayLevelGameResponse> callback) {
        BaseRequest request = new BaseRequest("play_game");
        enqueueRetrofitCall(retroGameService.playLuckySpinLevel2(token, request), callback);
    }

    public void playLuckySpinLevel3(String token, Callback<PlayLevelGameResponse> callback) {
        BaseRequest request = new BaseRequest("play_game");
        enqueueRetrofitCall(retroGameService.playLuckySpinLevel3(token, request), callback);
    }

    /**
     * Joins the ids with commas like refreshGameStatus, but the callback gets a
     * LevelGameCommonInfo instead of a GameConfig.
     */
    public void refreshLevelGameStatus(String token, List<String> gameInfoIds, Callback<LevelGameCommonInfo> callback) {
        RefreshGameStatusRequest request = new RefreshGameStatusRequest(StringUtils.join(gameInfoIds, ","));
        enqueueRetrofitCall(retroGameService.refreshLevelGameStatus(token, request), callback);

    }
}
