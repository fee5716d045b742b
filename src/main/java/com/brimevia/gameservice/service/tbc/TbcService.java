/*
 * Client for the game server's TBC endpoints. The constructor builds a Retrofit instance from the
 * cached server address and the shared HTTP client. Each public method then makes a Call from
 * RetroTbcService and hands it, with the caller's Callback, to BaseService's enqueueRetrofitCall.
 * purchase also signs the purchase data before sending.
 */
package com.brimevia.gameservice.service.tbc;

import com.brimevia.gameservice.base.BaseService;
import com.brimevia.gameservice.base.Callback;
import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.network.MobileHttpClient;
import com.brimevia.gameservice.service.tbc.pojo.TbcPurchaseData;
import com.brimevia.gameservice.service.tbc.request.TbcDiamondSyncReq;
import com.brimevia.gameservice.service.tbc.request.TbcDiamondUpdateReq;
import com.brimevia.gameservice.service.tbc.request.TbcPurchaseReq;
import com.brimevia.gameservice.service.tbc.response.CheckInBonusResp;
import com.brimevia.gameservice.service.tbc.response.SyncTimeResp;
import com.brimevia.gameservice.service.tbc.response.TbcDiamondResp;
import com.brimevia.gameservice.service.tbc.response.TbcLoginResp;
import com.brimevia.gameservice.service.tbc.response.TbcPurchaseResp;
import com.brimevia.gameservice.service.user.request.LoginRequest;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TbcService extends BaseService {

    private RetroTbcService retroTbcService;


    /**
     * The server address is read once here, so a later change in MobileSDKInitalCache does not
     * reach an existing instance. Retrofit requires the base URL to end with a slash, or build
     * throws. Converters are tried in order: scalars takes strings and primitives, and Gson takes
     * the rest.
     */
    public TbcService() {
        Retrofit retrofit = new Retrofit.Builder().
                baseUrl(MobileSDKInitalCache.getInstance().getServerAddress()).
                addConverterFactory(ScalarsConverterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).
                client(MobileHttpClient.getClient()).
                build();

        retroTbcService = retrofit.create(RetroTbcService.class);
    }


    /**
     * Sign-up and login send the same LoginRequest built with "sign_in"; only the path differs.
     */
    public void signUp(Callback<TbcLoginResp> callback) {
        LoginRequest request = new LoginRequest("sign_in");

        Call<TbcLoginResp> call = retroTbcService.signUp(request);
        enqueueRetrofitCall(call, callback);
    }

    public void loginWithExsitUser(String userID, Callback<TbcLoginResp> callback){
        LoginRequest request = new LoginRequest("sign_in");

        Call<TbcLoginResp> call = retroTbcService.loginWithExsitUser(userID, request);
        enqueueRetrofitCall(call, callback);
    }

    public void checkInBonus(String userID, Callback<CheckInBonusResp> callback) {
        Call<CheckInBonusResp> call = retroTbcService.checkInBonus(userID, new BaseRequest());
        enqueueRetrofitCall(call, callback);
    }

    /**
     * Mutates the caller's request: sec on its purchase data is overwritten before the call is
     * made.
     */
    public void purchase(String userID, TbcPurchaseReq purchaseReq, Callback<TbcPurchaseResp> callback) {
        TbcPurchaseData btData = purchaseReq.tbcPurchaseData;

        // With no purchase data, the request goes out without a sec value.
        if (null != btData) {
            // The signature covers a fixed prefix plus data, udid and isSandbox joined as text, so
            // changing any of these, or how they print, changes sec. MD5 gives 16 bytes, which
            // Base64 turns into 24 characters ending in two padding characters.
            String tmp = "ServerSec" + btData.data + btData.udid + btData.isSandbox;
            byte[] md5bytes = DigestUtils.md5(tmp);
            byte[] base64bytes = Base64.encodeBase64(md5bytes);
            // Base64 output is plain ASCII, so decoding it with the default charset yields the
            // same text.
            btData.sec = new String(base64bytes);
        }

        Call<TbcPurchaseResp> call = retroTbcService.purchase(userID, purchaseReq);
        enqueueRetrofitCall(call, callback);
    }

    public void syncTime(String userID, Callback<SyncTimeResp> callback) {
        Call<SyncTimeResp> call = retroTbcService.syncTime(userID);
        enqueueRetrofitCall(call, callback);
    }

    public void updateDiamond(String userId, TbcDiamondUpdateReq req, Callback<TbcDiamondResp> callback) {
        Call<TbcDiamondResp> call = retroTbcService.updateDiamond(userId, req);
        enqueueRetrofitCall(call, callback);
    }

    public void syncDiamond(String userId, TbcDiamondSyncReq req, Callback<TbcDiamondResp> callback) {
        Call<TbcDiamondResp> call = retroTbcService.syncDiamond(userId, req);
        enqueueRetrofitCall(call, callback);
    }
}
