/*
 * Checks each call of the user service against the mock server, from account and bonus posts to
 * paged history GETs and the IP lookup. Each test serves a canned body and makes the asynchronous
 * call with a Result. It then hands the method and route to expect, reads the posted body through
 * json, and reads the parsed model last. Several actions post to the same user route and differ
 * only in their action field.
 */
package com.brimevia.gameservice.service.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brimevia.gameservice.ServerTest;
import com.brimevia.gameservice.base.MobileSDK;
import com.brimevia.gameservice.service.user.pojo.SimpleUserInfo;
import com.brimevia.gameservice.service.user.request.SnsLoginRequest;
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
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class UserServiceTest extends ServerTest {
    private UserService mUsers;

    @Before
    public void createService() {
        // The service is fetched anew through MobileSDK.getService before each test.
        mUsers = MobileSDK.getService(UserService.class);
    }

    @Test
    public void accountCallsSendTheUserAndParseIt() throws Exception {
        // One body answers every account call; its user object fills each response's differently
        // named model field.
        answerAll("{\"user\":{\"user_id\":\"u1\",\"coins\":30,\"enable_lock_screen\":1}}");
        Result<LoginResponse> signUp = new Result<>();
        // The handler supplies the advertising ID that sign-up sends inside device_info.
        mUsers.signUp(new GetAdIdHandler() {
            @Override
            public String getAdvertiseId() {
                return "ad-1";
            }
        }, "Ann", signUp);
        JsonObject body = json(expect("POST", "/user/no_user_id", signUp));
        assertEquals("sign_in", body.get("action").getAsString());
        assertEquals("Ann", body.getAsJsonObject("user").get("name").getAsString());
        assertEquals("ad-1", body.getAsJsonObject("device_info").get("advertise_id").getAsString());
        assertEquals("u1", signUp.model.fullyUserInfo.userId);

        Result<SnsLoginResponse> snsLogin = new Result<>();
        mUsers.snsLogin("u1", new SnsLoginRequest("bind_sns_account", "facebook", "token-1"), snsLogin);
        // The SNS request's token is sent as auth_token.
        assertEquals("token-1", json(expect("POST", "/user/u1", snsLogin)).get("auth_token").getAsString());
        assertEquals(30, snsLogin.model.snsLoginInfo.coins);

        SimpleUserInfo userInfo = new SimpleUserInfo();
        userInfo.category = "Non-organic";
        Result<UpdateUserResponse> update = new Result<>();
        mUsers.updateUser("u1", userInfo, update);
        body = json(expect("POST", "/user/u1", update));
        assertEquals("update_user", body.get("action").getAsString());
        assertEquals("Non-organic", body.getAsJsonObject("user").get("category").getAsString());

        Result<UpdateUserResponse> coins = new Result<>();
        mUsers.refreshUserCoins("u1", coins);
        assertEquals("refresh_user_coins", json(expect("POST", "/user/u1", coins)).get("action").getAsString());
        assertEquals(30, coins.model.fullyUserInfo.coins);

        Result<RefreshUserLevelResponse> level = new Result<>();
        mUsers.refreshUserLevel("u1", level);
        // Level refresh has its own route instead of the user route.
        expect("POST", "/refreshuserlevel/u1", level);
        assertEquals(30, level.model.user.coins);
    }

    @Test
    public void historyAsksForAPageOfBalanceAndOrders() throws Exception {
        // One body fills both history models, through balance_records and orders.
        answerAll("{\"next\":3,\"balance_records\":[{\"change\":5}],\"orders\":[{\"sku\":\"card\"}]}");
        Result<FetchBalanceResponse> balance = new Result<>();
        mUsers.fetchBalance("u1", 10, 20, balance);
        // count comes before offset in the query string.
        assertEquals("count=10&offset=20", expect("GET", "/balance/u1", balance).getRequestUrl().query());
        assertEquals(5, balance.model.balanceRecordList.get(0).change);

        Result<FetchOrdersResponse> orders = new Result<>();
        mUsers.fetchOrders("u1", 10, 5, orders);
        assertEquals("count=10&offset=5", expect("GET", "/order/u1", orders).getRequestUrl().query());
        assertEquals("card", orders.model.orderList.get(0).sku);
    }

    @Test
    public void offsetZeroSendsNoOffset() throws Exception {
        answerAll("{}");
        Result<FetchBalanceResponse> balance = new Result<>();
        mUsers.fetchBalance("u1", 10, 0, balance);
        // An offset of 0 is left out of the query, while count is still sent.
        assertEquals("count=10", expect("GET", "/balance/u1", balance).getRequestUrl().query());

        Result<FetchOrdersResponse> orders = new Result<>();
        mUsers.fetchOrders("u1", 10, 0, orders);
        assertEquals("count=10", expect("GET", "/order/u1", orders).getRequestUrl().query());
    }

    @Test
    public void cardsAreListedByCountryAndRedeemed() throws Exception {
        answerAll("{\"card_list\":[{\"name\":\"Gift cards\"}],\"order\":{\"sku\":\"amazon_5\"}}");
        Result<FetchCardsResponse> shelf = new Result<>();
        mUsers.fetchCardShelf("u1", "US", shelf);
        // The country goes as a query parameter on the card GET but in the body of the redeem
        // POST.
        assertEquals("US", expect("GET", "/card/u1", shelf).getRequestUrl().queryParameter("country_code"));
        assertEquals("Gift cards", shelf.model.cardListList.get(0).name);

        Result<RedeemGiftResponse> redeem = new Result<>();
        mUsers.redeem("u1", "amazon_5", "US", redeem);
        JsonObject body = json(expect("POST", "/order/u1", redeem));
        assertEquals("amazon_5", body.get("sku").getAsString());
        assertEquals("US", body.get("country_code").getAsString());
        assertEquals("amazon_5", redeem.model.order.sku);
    }

    @Test
    public void bonusesAreAskedForOnTheirRoutes() throws Exception {
        answerAll("{\"reward\":50,\"user\":{\"coins\":80,\"enable_lock_screen\":1}}");
        Result<SocialShareResponse> share = new Result<>();
        mUsers.getSocialBonus("u1", "facebook", share);
        // The SNS name is posted as sns_name, and reward is read from the top level of the answer.
        assertEquals("facebook", json(expect("POST", "/bonus/share_on_sns_bonus/u1", share)).get("sns_name").getAsString());
        assertEquals(50, share.model.reward);

        Result<FollowResponse> follow = new Result<>();
        mUsers.getFollowBonus("u1", "twitter", follow);
        assertEquals("twitter", json(expect("POST", "/bonus/follow_on_sns_bonus/u1", follow)).get("sns_name").getAsString());
        assertEquals(80, follow.model.user.coins);

        Result<LockScreenBonusResponse> lockScreen = new Result<>();
        mUsers.getLockScreenBonus("u1", true, lockScreen);
        // The boolean is sent as enable, while the response reports enable_lock_screen as the
        // integer 1.
        assertTrue(json(expect("POST", "/bonus/lock_screen_bonus/u1", lockScreen)).get("enable").getAsBoolean());
        assertEquals(1, lockScreen.model.user.enableLockScreen);
    }

    @Test
    public void ipInfoIsAskedOfIpApiThroughTheProxySetting() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"countryCode\":\"DE\",\"lat\":52.5}"));
        Result<IpApiResponse> ipInfo = new Result<>();
        // The lookup goes to a fixed outside host; pointing the HTTP proxy properties at the mock
        // server makes the request arrive there.
        System.setProperty("http.proxyHost", mServer.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(mServer.getPort()));
        try {
            mUsers.getIpApiInfo(ipInfo);
            ipInfo.await();
        } finally {
            // Clearing the properties in finally keeps the proxy from reaching later tests even if
            // the call throws.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        RecordedRequest request = mServer.takeRequest(5, TimeUnit.SECONDS);
        // Through a proxy, the request line holds the absolute URL with its key.
        assertEquals("GET http://ip-api.com/json?key=YOUR_IP_API_KEY HTTP/1.1", request.getRequestLine());
        assertEquals("DE", ipInfo.model.countryCode);
        assertEquals(52.5, ipInfo.model.lat, 0);
    }
}
