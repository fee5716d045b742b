/*
 * Checks that each GameService call goes to its server route with the right method, body and
 * query, and that the answer is parsed into the response model. A test first gives answerAll one
 * JSON object holding fields for every model it checks; each call then gets a fresh Result, and
 * expect matches the method and path of its request and returns that request, whose URL or body
 * (read through json) is then checked. The offers call goes through an HTTPS proxy tunnel to the
 * mock server, and the market-link calls follow a redirect or hand it back. Each test gets its
 * GameService from MobileSDK before it runs.
 */
package com.brimevia.gameservice.service.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brimevia.gameservice.ServerTest;
import com.brimevia.gameservice.base.MobileSDK;
import com.brimevia.gameservice.network.ErrorCode;
import com.brimevia.gameservice.service.game.pojo.CranemachineGameInfo;
import com.brimevia.gameservice.service.game.pojo.GameConfig;
import com.brimevia.gameservice.service.game.pojo.LevelGameCommonInfo;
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
import com.brimevia.gameservice.service.game.scratchplus.response.BonusScratchPlusResp;
import com.brimevia.gameservice.service.game.scratchplus.response.BuyStratchPlusResp;
import com.brimevia.gameservice.service.game.scratchplus.response.FetchScratchPlusStatusResp;
import com.brimevia.gameservice.service.game.scratchplus.response.PlayStratchPlusResp;
import com.google.gson.JsonObject;

import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

public class GameServiceTest extends ServerTest {
    private GameService mGame;

    @Before
    public void createService() {
        mGame = MobileSDK.getService(GameService.class);
    }

    @Test
    public void miniGamesArePlayedOnTheirRoutes() throws Exception {
        // One body serves every call below; each model reads only its own fields, so reward 5,
        // coins 7 and available_stack_times 2 show up in several checks.
        answerAll("{\"reward\":5,\"user\":{\"coins\":7},\"game_item\":{\"available_stack_times\":2},"
                + "\"game_id_list\":\"Scratch,Slots\",\"game_config\":{\"hook_list\":[]},\"is_win\":true}");
        Result<GameConfig> scratchStatus = new Result<>();
        // The game list is sent joined with commas as game_id_list, and the same joined text comes
        // back into gameIdList.
        mGame.refreshScratchStatus("u1", Arrays.asList("Scratch", "Slots"), scratchStatus);
        assertEquals("Scratch,Slots", json(expect("POST", "/game/u1", scratchStatus)).get("game_id_list").getAsString());
        assertEquals("Scratch,Slots", scratchStatus.model.gameIdList);

        Result<ScratchPlayResponse> scratch = new Result<>();
        mGame.playScratch("u1", "scratch_1", scratch);
        assertEquals("scratch_1", json(expect("POST", "/game/scratch/u1", scratch)).get("sub_game_id").getAsString());
        assertEquals(5, scratch.model.reward);

        Result<PlayGameResponse> slots = new Result<>();
        mGame.playSlots("u1", slots);
        // playSlots takes no action argument, so play_game is a fixed value it sends itself.
        assertEquals("play_game", json(expect("POST", "/game/slots/u1", slots)).get("action").getAsString());
        assertEquals(7, slots.model.user.coins);

        Result<ClassicLuckySpinResponse> classicSpin = new Result<>();
        mGame.playClassicLuckySpin("u1", "buy_extra", classicSpin);
        assertEquals("buy_extra", json(expect("POST", "/game/classicluckyspin/u1", classicSpin)).get("action").getAsString());
        // The classic spin model maps game_item into gameItem, giving the 2 from
        // available_stack_times.
        assertEquals(2, classicSpin.model.gameItem.availableStackTimes);

        Result<BetLuckySpinResponse> betSpin = new Result<>();
        mGame.betLuckySpin("u1", betSpin);
        expect("POST", "/game/betluckyspin/u1", betSpin);
        // reward is the number 5 in the JSON but is held as a String in this model, so it compares
        // to "5".
        assertEquals("5", betSpin.model.reward);

        Result<PlayGameResponse> quickHit = new Result<>();
        mGame.playQuickHit("u1", 42, quickHit);
        JsonObject body = json(expect("POST", "/game/quickhit/u1", quickHit));
        // The score argument is nested under game_info instead of being sent at the top level.
        assertEquals(42, body.getAsJsonObject("game_info").get("score").getAsInt());

        Result<PlayGameResponse> videoChest = new Result<>();
        mGame.playVideoChest("u1", videoChest);
        // The video chest is played on the luckydraw route.
        expect("POST", "/game/luckydraw/u1", videoChest);

        Result<FreeChestResponse> freeChest = new Result<>();
        mGame.freechest("u1", freeChest);
        expect("POST", "/game/freechest/u1", freeChest);
        // The free chest model fills chestForTimeItem from the same game_item object.
        assertEquals(2, freeChest.model.chestForTimeItem.availableStackTimes);

        Result<QueryCranemachineStatusResp> craneStatus = new Result<>();
        mGame.queryCranemachineStatus("u1", craneStatus);
        // The only GET in this test: it sends country_code and client_name as query parameters
        // instead of a body.
        HttpUrl url = expect("GET", "/game/cranemachine/u1", craneStatus).getRequestUrl();
        assertEquals("US", url.queryParameter("country_code"));
        assertEquals("test_app", url.queryParameter("client_name"));

        CranemachineGameInfo crane = new CranemachineGameInfo();
        crane.sku = "doll";
        Result<CranemachinePlayGameResp> cranePlay = new Result<>();
        mGame.cranemachinePlayGame("u1", crane, cranePlay);
        // The same route as the status query, but with POST and the machine info serialised under
        // game_info; is_win in the answer sets isWin.
        body = json(expect("POST", "/game/cranemachine/u1", cranePlay));
        assertEquals("doll", body.getAsJsonObject("game_info").get("sku").getAsString());
        assertTrue(cranePlay.model.isWin);

        Result<JunkFilesResponse> junkFiles = new Result<>();
        mGame.earnVarJunkFiles("u1", junkFiles);
        expect("POST", "/game/junkfiles/u1", junkFiles);
        Result<PhoneBoostResponse> phoneBoost = new Result<>();
        mGame.earnVarPhoneBoost("u1", phoneBoost);
        expect("POST", "/game/phoneboost/u1", phoneBoost);
        // Only phoneboost checks its model; junkfiles is checked for its route alone.
        assertEquals(5, phoneBoost.model.reward);

        Result<GameConfig> gameStatus = new Result<>();
        mGame.refreshGameStatus("u1", Arrays.asList("FreeChest"), gameStatus);
        // A one-item list is sent without any comma.
        assertEquals("FreeChest", json(expect("POST", "/game/u1", gameStatus)).get("game_id_list").getAsString());
    }

    @Test
    public void levelGamesArePlayedAndTheirStatusRefreshed() throws Exception {
        // user.level is read by the play models and game_config.coin_cost by the status model.
        answerAll("{\"reward\":5,\"user\":{\"coins\":7,\"level\":3},\"game_config\":{\"coin_cost\":4}}");
        Result<PlayLevelGameResponse> play1 = new Result<>();
        // Each level game has its own route and gets the same answer; only the last play result's
        // level is checked, and the 9 passed to playQuickHitLevel is not checked at all.
        mGame.playScratchLevel("u1", play1);
        expect("POST", "/game/scratchlevel/u1", play1);
        Result<PlayLevelGameResponse> play2 = new Result<>();
        mGame.playQuickHitLevel("u1", 9, play2);
        expect("POST", "/game/quickhitlevel/u1", play2);
        Result<PlayLevelGameResponse> play3 = new Result<>();
        mGame.playSlotsLevel("u1", play3);
        expect("POST", "/game/slotslevel/u1", play3);
        Result<PlayLevelGameResponse> play4 = new Result<>();
        mGame.playSlotsLevel2("u1", play4);
        expect("POST", "/game/slotslevel2/u1", play4);
        Result<PlayLevelGameResponse> play5 = new Result<>();
        mGame.playSlotsLevel3("u1", play5);
        expect("POST", "/game/slotslevel3/u1", play5);
        Result<PlayLevelGameResponse> play6 = new Result<>();
        mGame.playLuckySpinLevel("u1", play6);
        expect("POST", "/game/luckyspinlevel/u1", play6);
        Result<PlayLevelGameResponse> play7 = new Result<>();
        mGame.playLuckySpinLevel2("u1", play7);
        expect("POST", "/game/luckyspinlevel2/u1", play7);
        Result<PlayLevelGameResponse> play8 = new Result<>();
        mGame.playLuckySpinLevel3("u1", play8);
        expect("POST", "/game/luckyspinlevel3/u1", play8);
        assertEquals(3, play8.model.user.level);

        Result<LevelGameCommonInfo> status = new Result<>();
        // The level status call posts to the same /game/u1 route as the other status refreshes,
        // differing only in the list it sends and the model it fills.
        mGame.refreshLevelGameStatus("u1", Arrays.asList("SlotsLevel"), status);
        assertEquals("SlotsLevel", json(expect("POST", "/game/u1", status)).get("game_id_list").getAsString());
        assertEquals(4, status.model.gameConfig.coinCost);
    }

    @Test
    public void scratchPlusIsFetchedPlayedBoughtAndGiven() throws Exception {
        // The top-level game_item is read by the buy model, while ScratchPlus.game_item is read by
        // the status model.
        answerAll("{\"reward\":5,\"game_item\":{\"can_share_for_an_extra_card\":true},"
                + "\"ScratchPlus\":{\"game_item\":{\"can_get_daily_bonus\":true}}}");
        Result<FetchScratchPlusStatusResp> status = new Result<>();
        // fetchScratchPlusStatus takes no list; it sends game_id_list ScratchPlus itself on the
        // shared status route.
        mGame.fetchScratchPlusStatus("u1", status);
        assertEquals("ScratchPlus", json(expect("POST", "/game/u1", status)).get("game_id_list").getAsString());
        assertTrue(status.model.scratchPlus.scratchPlusItem.canGetDailyBonus);

        Result<PlayStratchPlusResp> play = new Result<>();
        // The card type enum is sent in lower case with underscores: SUPER_TICKETS becomes
        // super_tickets.
        mGame.playStratchPlus("u1", "card_3", PlusScratchCardType.SUPER_TICKETS, play);
        JsonObject body = json(expect("POST", "/game/scratchplus/u1", play));
        assertEquals("card_3", body.get("card_id").getAsString());
        assertEquals("super_tickets", body.get("card_type").getAsString());
        assertEquals(5, play.model.reward);

        ScratchPlusBuyList buyList = new ScratchPlusBuyList();
        // The card type is set as text here, and counts 2 reaches the request inside a nested
        // buy_list object.
        buyList.plusScratchTypeValue = "fantastic_tickets";
        buyList.counts = 2;
        Result<BuyStratchPlusResp> buy = new Result<>();
        mGame.buyStratchPlus("u1", buyList, buy);
        body = json(expect("POST", "/game/scratchplus/buy/u1", buy));
        assertEquals(2, body.getAsJsonObject("buy_list").get("counts").getAsInt());
        // can_share_for_an_extra_card in game_item maps to scratchPlusItem.canShare.
        assertTrue(buy.model.scratchPlusItem.canShare);

        Result<BonusScratchPlusResp> bonus = new Result<>();
        // The SHARE channel is sent as share.
        mGame.bonusScratchPlus("u1", PlusScratchBuyChannel.SHARE, bonus);
        assertEquals("share", json(expect("POST", "/game/scratchplus/bonus/u1", bonus)).get("channel").getAsString());
    }

    @Test
    public void rewardsAreClaimedOnTheirRoutes() throws Exception {
        // friends[0].invitee_country_code fills countryCode in the invite history model.
        answerAll("{\"reward\":100,\"user\":{\"coins\":150},\"friends\":[{\"invitee_country_code\":\"BR\"}]}");
        Result<DailyRewardResponse> daily = new Result<>();
        mGame.dailyReward("u1", daily);
        // The daily reward is claimed on the check_in_bonus route.
        expect("POST", "/bonus/check_in_bonus/u1", daily);
        assertEquals(100, daily.model.reward);

        Result<InviteResponse> invite = new Result<>();
        mGame.getInviteBonus("u1", "CODE7", invite);
        assertEquals("CODE7", json(expect("POST", "/bonus/invite_bonus/u1", invite)).get("invite_code").getAsString());
        assertEquals(150, invite.model.user.coins);

        Result<InviteHistoryResponse> friends = new Result<>();
        // fetchInvitedFriends sends client_name from its argument instead of a body.
        mGame.fetchInvitedFriends("u1", "test_app", friends);
        assertEquals("test_app", expect("GET", "/user/friends/u1", friends).getRequestUrl().queryParameter("client_name"));
        assertEquals("BR", friends.model.friends.get(0).countryCode);

        Result<SurpriseResponse> surprise = new Result<>();
        mGame.getSurpriseBounus("u1", "KEY-1", surprise);
        // The surprise key is sent under redeem_code.
        assertEquals("KEY-1", json(expect("POST", "/bonus/surprise_key_bonus/u1", surprise)).get("redeem_code").getAsString());
    }

    @Test
    public void recordsArePagedAndAnOrderEmailConfirmed() throws Exception {
        // The body carries a list for each paged call (balance_records, orders, notification),
        // plus next for paging and order for the email confirmation.
        answerAll("{\"next\":9,\"balance_records\":[{\"change\":-3}],\"orders\":[{\"sku\":\"card\"}],"
                + "\"notification\":[{\"country_code\":\"FR\"}],\"order\":{\"status\":\"confirmed\"}}");
        Result<BalanceResponse> balance = new Result<>();
        // The two numbers are count and offset, 20 and 7 here, and offset 7 appears in the query.
        mGame.fetchBalance("u1", 20, 7, balance);
        assertEquals("7", expect("GET", "/balance/u1", balance).getRequestUrl().queryParameter("offset"));
        assertEquals(-3, balance.model.balanceRecords.get(0).change);

        Result<OrderResponse> orders = new Result<>();
        mGame.fetchOrder("u1", 20, 7, orders);
        HttpUrl url = expect("GET", "/order/u1", orders).getRequestUrl();
        assertEquals("20", url.queryParameter("count"));
        assertEquals("7", url.queryParameter("offset"));
        assertEquals(9, orders.model.next);

        Result<FetchNotificationResponse> notifications = new Result<>();
        mGame.fetchNotification("u1", 20, 7, notifications);
        assertEquals("7", expect("GET", "/notification/u1", notifications).getRequestUrl().queryParameter("offset"));
        // The JSON key notification fills notificationList.
        assertEquals("FR", notifications.model.notificationList.get(0).countryCode);

        Result<ConfirmEmailAtOrderResp> confirm = new Result<>();
        mGame.confirmEmailAtOrder("u1", "ann@example.com", 31L, confirm);
        JsonObject body = json(expect("POST", "/order/confirm_email/u1", confirm));
        assertEquals("ann@example.com", body.get("email").getAsString());
        // The order id is sent as a JSON number, not as text.
        assertEquals(31L, body.get("order_id").getAsLong());
        assertEquals("confirmed", confirm.model.order.status);
    }

    @Test
    public void offsetZeroSendsNoOffset() throws Exception {
        // An empty object is enough, since only the requests are checked.
        answerAll("{}");
        Result<BalanceResponse> balance = new Result<>();
        mGame.fetchBalance("u1", 20, 0, balance);
        // With offset 0 the whole query is count=20: the offset parameter is left out rather than
        // sent as 0, for all three paged calls.
        assertEquals("count=20", expect("GET", "/balance/u1", balance).getRequestUrl().query());
        Result<OrderResponse> orders = new Result<>();
        mGame.fetchOrder("u1", 20, 0, orders);
        assertEquals("count=20", expect("GET", "/order/u1", orders).getRequestUrl().query());
        Result<FetchNotificationResponse> notifications = new Result<>();
        mGame.fetchNotification("u1", 20, 0, notifications);
        assertEquals("count=20", expect("GET", "/notification/u1", notifications).getRequestUrl().query());
    }

    @Test
    public void theShopIsListedAndBoughtFrom() throws Exception {
        // product_list fills gameProducts and user_package fills gamePackages, which both the
        // purchase and the user package models read.
        answerAll("{\"product_list\":[{\"sku\":\"hook\"}],\"user_package\":[{\"property_id\":\"hook\",\"item_count\":2}]}");
        Result<FetchShopResponse> shop = new Result<>();
        mGame.fetchShop("u1", shop);
        // The shop list is a GET that names the client in its query.
        assertEquals("test_app", expect("GET", "/shop/u1", shop).getRequestUrl().queryParameter("client_name"));
        assertEquals("hook", shop.model.gameProducts.get(0).sku);

        Result<PurchaseProductResponse> purchase = new Result<>();
        // The sku and the purchase method are sent as sku and purchase_method.
        mGame.purchaseProduct("u1", "hook", "coins", purchase);
        JsonObject body = json(expect("POST", "/shop/purchase/u1", purchase));
        assertEquals("hook", body.get("sku").getAsString());
        assertEquals("coins", body.get("purchase_method").getAsString());
        assertEquals(2, purchase.model.gamePackages.get(0).itemCount);

        Result<FetchUserPackageResponse> userPackage = new Result<>();
        mGame.fetchUserPackage("u1", userPackage);
        expect("GET", "/user_package/u1", userPackage);
        assertEquals("hook", userPackage.model.gamePackages.get(0).propertyId);
    }

    @Test
    public void offersAreFetchedForThisDeviceAndTheMarketLinkFollowed() throws Exception {
        // fetchOffers reads the device id from the secure ANDROID_ID setting, so it is set to a
        // known value first.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-9");
        // The mock server speaks TLS using the test host factory and acts as a tunnelling proxy.
        mServer.useHttps(HTTPS_HOSTS.sslSocketFactory(), true);
        // The first reply answers the CONNECT request and switches the connection to TLS
        // afterwards; its headers are cleared so it is a bare tunnel reply.
        mServer.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders());
        // The second reply is the offers list, sent over the tunnel.
        mServer.enqueue(new MockResponse().setBody("{\"game\":[{\"offerId\":\"o1\"}]}"));
        Result<FetchOffersResponse> offers = new Result<>();
        // Pointing the HTTPS proxy properties at the mock server routes the offers request, which
        // targets a fixed host, through it.
        System.setProperty("https.proxyHost", mServer.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(mServer.getPort()));
        try {
            mGame.fetchOffers("u1", "app-3", offers);
            offers.await();
        } finally {
            // Both properties are cleared even on failure so later requests are not proxied.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        // The first recorded request is the tunnel CONNECT to the offers host on port 443, which
        // shows the call does not use the mock server's own URL.
        assertEquals("CONNECT offers-api.example:443 HTTP/1.1", mServer.takeRequest().getRequestLine());
        HttpUrl url = mServer.takeRequest().getRequestUrl();
        // The second is the real request, whose path and query carry the country, platform,
        // device, app and user.
        assertEquals("/prod/offer/v1/list", url.encodedPath());
        assertEquals("US", url.queryParameter("country"));
        assertEquals("android", url.queryParameter("platform"));
        assertEquals("device-9", url.queryParameter("deviceId"));
        assertEquals("app-3", url.queryParameter("appId"));
        assertEquals("u1", url.queryParameter("userId"));
        assertEquals("o1", offers.model.gameOffers.get(0).offerId);
    }

    @Test
    public void theMarketLinkAnswersWithItsFinalUrl() throws Exception {
        // A relative Location is resolved against the server URL and followed; the model is the
        // absolute URL of the page reached.
        mServer.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/landing"));
        mServer.enqueue(new MockResponse().setBody("landing page"));
        Result<String> market = new Result<>();
        mGame.goGameMarket(mServer.url("/go/42").toString(), market);
        assertEquals(mServer.url("/landing").toString(), market.await().model);
    }

    @Test
    public void theMarketLinkHandsOnARedirectItCannotFollowAndFailsOtherwise() throws Exception {
        // A market: scheme cannot be fetched over HTTP, so the Location itself is handed back as
        // the model.
        mServer.enqueue(new MockResponse().setResponseCode(302)
                .setHeader("Location", "market://details?id=com.example.game"));
        Result<String> redirect = new Result<>();
        mGame.goGameMarket(mServer.url("/go/42").toString(), redirect);
        assertEquals("market://details?id=com.example.game", redirect.await().model);

        // A plain 404 with no redirect ends in the connect-failed error code.
        mServer.enqueue(new MockResponse().setResponseCode(404));
        Result<String> missing = new Result<>();
        mGame.goGameMarket(mServer.url("/go/43").toString(), missing);
        assertEquals(ErrorCode.ERROR_CONNECT_FAILED, missing.await().error.getErrorCode());
        // takeRequest returns the oldest recorded request, the one for /go/42 from the redirect
        // call; the 5 second limit keeps the wait from blocking forever.
        RecordedRequest request = mServer.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/go/42", request.getPath());
    }
}
