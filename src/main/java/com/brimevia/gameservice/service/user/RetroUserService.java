/*
 * Declares the Retrofit endpoints for login, balance, orders, cards, redeeming, user updates,
 * bonuses and level refresh; UserService builds the implementation and is the caller shown. Each
 * method returns an unexecuted Call, so nothing is sent until that Call is enqueued or executed.
 * Paths start with "/", so Retrofit resolves them against the host root of the base URL and drops
 * any path the base URL carries. The ip lookup gives a full URL, which Retrofit uses in place of
 * the base URL. Several endpoints share a path and differ only by HTTP method, request body or
 * query parameters.
 */
package com.brimevia.gameservice.service.user;

import com.brimevia.gameservice.network.BaseRequest;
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
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetroUserService {

    /**
     * Posts to a fixed path with no user id, for a caller that has none yet; signUp is the caller
     * here.
     */
    @POST("/user/no_user_id")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);

    /**
     * Same method and path as updateUser, so the server can only tell the two apart by the request
     * body. Retrofit URL-encodes userId when it substitutes it into the path.
     */
    @POST("/user/{userId}")
    Call<SnsLoginResponse> snsLogin(@Path("userId") String userId, @Body SnsLoginRequest loginRequest);

    /**
     * This overload sends only the count query; UserService picks it when offset is 0.
     */
    @GET("/balance/{userId}")
    Call<FetchBalanceResponse> fetchBalance(@Path("userId") String userId, @Query("count") int count);

    /**
     * Adds the offset query; both ints are always sent, since a primitive cannot be absent.
     */
    @GET("/balance/{userId}")
    Call<FetchBalanceResponse> fetchBalance(@Path("userId") String userId, @Query("count") int count, @Query("offset") int offset);

    /**
     * Mirrors the balance pair: this form leaves out offset and is picked when offset is 0.
     */
    @GET("/order/{userId}")
    Call<FetchOrdersResponse> fetchOrders(@Path("userId") String userId, @Query("count") int count);

    /**
     * Paged form of the order fetch, sending both count and offset.
     */
    @GET("/order/{userId}")
    Call<FetchOrdersResponse> fetchOrders(@Path("userId") String userId, @Query("count") int count, @Query("offset") int offset);

    /**
     * country_code goes out as a query parameter, and Retrofit leaves out a query parameter whose
     * value is null.
     */
    @GET("/card/{userId}")
    Call<FetchCardsResponse> fetchCardShelf(@Path("userId") String userId, @Query("country_code") String countryCode);

    /**
     * Same path as the order fetch but sent as a POST, carrying the gift's sku and country code in
     * the body.
     */
    @POST("/order/{userId}")
    Call<RedeemGiftResponse> redeem(@Path("userId") String userId, @Body RedeemGiftRequest redeemGiftRequest);

    /**
     * Shared by updateUser and refreshUserCoins, which differ only in the action string given to
     * UpdateUserRequest.
     */
    @POST("/user/{userId}")
    Call<UpdateUserResponse> updateUser(@Path("userId") String userId, @Body UpdateUserRequest updateUserRequest);

    /**
     * The absolute URL makes Retrofit ignore the configured base URL for this call; the key is
     * sent as a query parameter.
     */
    @GET("http://ip-api.com/json")
    Call<IpApiResponse> ipRequest(@Query("key") String key);

    /**
     * Each bonus endpoint takes the user id in the path and a request body of its own type.
     */
    @POST("/bonus/follow_on_sns_bonus/{userId}")
    Call<FollowResponse> getFollowBonus(@Path("userId") String userId, @Body FollowRequest request);

    @POST("/bonus/share_on_sns_bonus/{userId}")
    Call<SocialShareResponse> getSocialBonus(@Path("userId") String userId, @Body SocialShareRequest request);

    @POST("/bonus/lock_screen_bonus/{userId}")
    Call<LockScreenBonusResponse> getLockScreenBonus(@Path("userId") String userId, @Body LockScreenBonusRequest request);

    /**
     * UserService sends a BaseRequest here with nothing set on it.
     */
    @POST("/refreshuserlevel/{userId}")
    Call<RefreshUserLevelResponse> refreshUserLevel(@Path("userId") String userId, @Body BaseRequest request);
}
