/*
 * Wraps RetroUserService so callers pass plain values and a Callback instead of building requests
 * themselves. The constructor builds one Retrofit instance from the server address held in
 * MobileSDKInitalCache and the shared MobileHttpClient, so that cache must hold the address before
 * a UserService is created. Each public method builds its request object, picks an endpoint, and
 * passes the resulting Call with the caller's callback to enqueueRetrofitCall from BaseService. No
 * method returns a value; results reach the caller only through the callback.
 */
package com.brimevia.gameservice.service.user;

import android.text.TextUtils;

import com.brimevia.gameservice.base.BaseService;
import com.brimevia.gameservice.base.Callback;
import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.network.MobileHttpClient;
import com.brimevia.gameservice.service.user.pojo.SimpleUserInfo;
import com.brimevia.gameservice.service.user.request.FollowRequest;
import com.brimevia.gameservice.service.user.request.LockScreenBonusRequest;
import com.brimevia.gameservice.service.user.request.LoginRequest;
import com.brimevia.gameservice.service.user.request.RedeemGiftRequest;
import com.brimevia.gameservice.service.user.request.SnsLoginRequest;
import com.brimevia.gameservice.service.user.request.SocialShareRequest;
import com.brimevia.gameservice.service.user.request.UpdateUserRequest;
import com.brimevia.gameservice.service.user.response.FetchBalanceResponse;
import com.brimevia.gameservice.service.user.response.FetchCardsResponse;
import com.brimevia.gameservice.service.user.response.FetchOrdersResponse;
import com.brimevia.gameservice.service.user.response.FollowResponse;
import com.brimevia.gameservice.service.user.response.IpApiResponse;
import com.brimevia.gameservice.service.user.response.LockScreenBonusResponse;
import com.brimevia.gameservice.service.user.response.LoginResponse;
import com.brimevia.gameservice.service.user.response.RedeemGiftResponse;
import com.brimevia.gameservice.service.user.response.RefreshUserLevelResponse;
import com.brimevia.gameservice.service.user.response.SnsLoginResponse;
import com.brimevia.gameservice.service.user.response.SocialShareResponse;
import com.brimevia.gameservice.service.user.response.UpdateUserResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserService extends BaseService {
    /**
     * Built once in the constructor and reused for every request.
     */
    private RetroUserService retroUserService;

    public UserService() {
        // Retrofit's baseUrl throws if the cached address is null or not a valid HTTP URL, so a
        // bad address fails here at construction. Converter factories are tried in the order
        // added; the scalars factory handles only String, primitives and their boxed forms, so
        // every response class here falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(MobileSDKInitalCache.getInstance().getServerAddress())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(MobileHttpClient.getClient())
                .build();
        // Retrofit checks each interface method lazily, so a signature it cannot parse fails on
        // that method's first call, not here.
        retroUserService = retrofit.create(RetroUserService.class);
    }

    /**
     * getAdvertiseId runs synchronously on the caller's thread, and the request is enqueued only
     * after it returns.
     */
    public void signUp(GetAdIdHandler getAdIdHandler, String name, Callback<LoginResponse> callback) {
        LoginRequest loginRequest = new LoginRequest("sign_in");
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the name LoginRequest
        // already holds.
        if (!TextUtils.isEmpty(name)) {
            loginRequest.user.name = name;
        }
        loginRequest.deviceInfo.advertiseId = getAdIdHandler.getAdvertiseId();
        enqueueRetrofitCall(retroUserService.login(loginRequest), callback);
    }

    public void snsLogin(String userId, SnsLoginRequest snsLoginRequest, Callback<SnsLoginResponse> callback) {
        enqueueRetrofitCall(retroUserService.snsLogin(userId, snsLoginRequest), callback);
    }

    /**
     * Paging rule: offset 0 picks the overload with no offset query, so the first page is asked
     * for by count alone; count 20 with offset 40 sends count=20 and offset=40. Negative offsets
     * are not filtered and are sent as given.
     */
    public void fetchBalance(String userId, int count, int offset, Callback<FetchBalanceResponse> callback) {
        Call<FetchBalanceResponse> call;
        if (offset == 0) {
            call = retroUserService.fetchBalance(userId, count);
        } else {
            call = retroUserService.fetchBalance(userId, count, offset);
        }
        enqueueRetrofitCall(call, callback);
    }

    /**
     * Same offset rule as fetchBalance, applied to the order list.
     */
    public void fetchOrders(String userId, int count, int offset, Callback<FetchOrdersResponse> callback) {
        Call<FetchOrdersResponse> call;
        if (offset == 0) {
            call = retroUserService.fetchOrders(userId, count);
        } else {
            call = retroUserService.fetchOrders(userId, count, offset);
        }
        enqueueRetrofitCall(call, callback);
    }

    public void fetchCardShelf(String userId, String countryCode, Callback<FetchCardsResponse> callback) {
        enqueueRetrofitCall(retroUserService.fetchCardShelf(userId, countryCode), callback);
    }

    /**
     * Copies the sku and country code into a new RedeemGiftRequest and posts it to the order path.
     */
    public void redeem(String userId, String cardSku, String countryCode, Callback<RedeemGiftResponse> callback) {
        RedeemGiftRequest redeemGiftRequest = new RedeemGiftRequest();
        redeemGiftRequest.sku = cardSku;
        redeemGiftRequest.countryCode = countryCode;
        enqueueRetrofitCall(retroUserService.redeem(userId, redeemGiftRequest), callback);
    }

    /**
     * Sets the action "update_user" and attaches the given user info; a null simpleUserInfo is
     * passed on unchanged.
     */
    public void updateUser(String userId, SimpleUserInfo simpleUserInfo, Callback<UpdateUserResponse> baseResponseCallback) {
        UpdateUserRequest updateUserRequest = new UpdateUserRequest("update_user");
        updateUserRequest.simpleUserInfo = simpleUserInfo;
        enqueueRetrofitCall(retroUserService.updateUser(userId, updateUserRequest), baseResponseCallback);
    }

    /**
     * Same endpoint as updateUser, but with the "refresh_user_coins" action and no user info
     * attached.
     */
    public void refreshUserCoins(String userId, Callback<UpdateUserResponse> baseResponseCallback) {
        UpdateUserRequest updateUserRequest = new UpdateUserRequest("refresh_user_coins");
        enqueueRetrofitCall(retroUserService.updateUser(userId, updateUserRequest), baseResponseCallback);
    }

    /**
     * The key string is passed as given to the absolute ip lookup URL as its key query parameter.
     */
    public void getIpApiInfo(Callback<IpApiResponse> ipApiResponseCallback) {
        enqueueRetrofitCall(retroUserService.ipRequest("YOUR_IP_API_KEY"), ipApiResponseCallback);
    }

    /**
     * The type string goes straight into the SocialShareRequest constructor; nothing here checks
     * its value.
     */
    public void getSocialBonus(String userId, String type, Callback<SocialShareResponse> callback) {
        SocialShareRequest socialShareRequest = new SocialShareRequest(type);
        enqueueRetrofitCall(retroUserService.getSocialBonus(userId, socialShareRequest), callback);
    }

    /**
     * Same pattern as getSocialBonus, using a FollowRequest.
     */
    public void getFollowBonus(String userId, String type, Callback<FollowResponse> callback) {
        FollowRequest followRequest = new FollowRequest(type);
        enqueueRetrofitCall(retroUserService.getFollowBonus(userId, followRequest), callback);
    }

    /**
     * A new BaseRequest with nothing set on it here is sent as the body.
     */
    public void refreshUserLevel(String userId, Callback<RefreshUserLevelResponse> callback) {
        BaseRequest baseRequest = new BaseRequest();
        enqueueRetrofitCall(retroUserService.refreshUserLevel(userId, baseRequest), callback);
    }

    public void getLockScreenBonus(String userId, boolean lockScreenPermission, Callback<LockScreenBonusResponse> callback) {
        LockScreenBonusRequest lockScreenBonusRequest = new LockScreenBonusRequest();
        // The permission flag is copied into the request's enable field before posting to the lock
        // screen bonus endpoint.
        lockScreenBonusRequest.enable = lockScreenPermission;
        enqueueRetrofitCall(retroUserService.getLockScreenBonus(userId, lockScreenBonusRequest), callback);
    }
}
