/*
 * Bridges a Unity game to native Android services through public static entry points; server,
 * share and ad results go back to the game as JSON or short strings via
 * UnityPlayer.UnitySendMessage to the "Platform_oc" object. init sets up the SDK, re-submits
 * purchase requests that were stored after failing, and starts NotificationService. The server
 * calls for time, diamonds, user updates and purchases go through MobileSDK services and serialize
 * every reply with handleMsg. Local reminders use either NotificationService intents or
 * AlarmManager broadcasts to RemindActionReceiver. Facebook sharing and a native ad dialog keep
 * static state (callbackManager, rewardNativeAdDialog), and most methods need
 * UnityPlayer.currentActivity to be set.
 */
package com.brimevia.gameservice.service.tbc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.adslibrary.AdDisplayInfo;
import com.brimevia.gameservice.adslibrary.AdsManager;
import com.brimevia.gameservice.adslibrary.util.CommonUtils;
import com.brimevia.gameservice.adslibrary.util.LoggerUtils;
import com.brimevia.gameservice.adslibrary.widget.RewardNativeAdDialog;
import com.brimevia.gameservice.base.Callback;
import com.brimevia.gameservice.base.MobileSDK;
import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;
import com.brimevia.gameservice.common.util.DeviceHelper;
import com.brimevia.gameservice.common.util.GooglePlayAdvertiseIdListener;
import com.brimevia.gameservice.common.util.GooglePlayServiceHelper;
import com.brimevia.gameservice.network.ActionException;
import com.brimevia.gameservice.service.tbc.pojo.GameDeviceInfo;
import com.brimevia.gameservice.service.tbc.request.TbcDiamondSyncReq;
import com.brimevia.gameservice.service.tbc.request.TbcDiamondUpdateReq;
import com.brimevia.gameservice.service.tbc.request.TbcPurchaseReq;
import com.brimevia.gameservice.service.tbc.response.ReportFailRequestService;
import com.brimevia.gameservice.service.tbc.response.SyncTimeResp;
import com.brimevia.gameservice.service.tbc.response.TbcDiamondResp;
import com.brimevia.gameservice.service.tbc.response.TbcPurchaseResp;
import com.brimevia.gameservice.service.user.UserService;
import com.brimevia.gameservice.service.user.pojo.AdPlatformConfig;
import com.brimevia.gameservice.service.user.pojo.AppInitParam;
import com.brimevia.gameservice.service.user.pojo.SimpleUserInfo;
import com.brimevia.gameservice.service.user.response.UpdateUserResponse;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UnityUtil {

    /**
     * Dialog opened by showNativeAd, kept so DismissNativeAdDialog can close it; it is assigned
     * and cleared only inside runOnUiThread runnables, so it is touched on the UI thread.
     */
    private static RewardNativeAdDialog rewardNativeAdDialog;

    /**
     * Gson target for initNativeAds: the JSON object under "native_ads_config" becomes a map from
     * placement key to AdPlatformConfig.
     */
    public class NativeAdsConfigWrapper {
        @SerializedName("native_ads_config")
        public Map<String, AdPlatformConfig> nativeAdsConfigs;
    }

    /**
     * Intent extra keys that startNotificationService writes on the intent it sends to
     * NotificationService.
     */
    public static final String NOTIFY_ID = "notify_id";

    public static final String NOTIFY_TITLE = "notify_title";

    public static final String NOTIFY_CONTENT = "notify_content";

    public static final String NOTIFY_TIME = "notify_time";

    /**
     * Shared-preferences file name and key read by getGoogleInstallKey.
     */
    public static String INSTALL = "install";
    public static String INSTALL_KEY = "key_install";

    /**
     * Builds AppInitParam from the game's app name, the current activity and the server address,
     * then calls MobileSDK.initWithAppAuth. After that it asks for the advertising id, replays
     * stored failed purchases and starts NotificationService, in that order.
     */
    public static void init(String appName, String serverAddress) {
        Activity activity = UnityPlayer.currentActivity;

        AppInitParam appInitParam = new AppInitParam();
        appInitParam.setClientName(appName);
        appInitParam.setContext(activity);
        appInitParam.setServerAddress(serverAddress);
        // Kept as the version name when the package lookup throws NameNotFoundException, because
        // the catch block is empty.
        String versionName = "1.0";
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        Log.d("ymym ", "init  :  " + versionName);
        appInitParam.setVersionName(versionName);
        MobileSDK.initWithAppAuth(appInitParam);
        // The listener only logs the result; getAdvertiseId later reads the id back from the same
        // helper singleton.
        GooglePlayServiceHelper.getInstance().getAdvertisingId(activity, new GooglePlayAdvertiseIdListener() {
            @Override
            public void onGooglePlayAdvertiseIdGet(String adId, boolean isLimitAdTracking) {
                Log.d("ymym", "advertiseId " + adId);
            }

            @Override
            public void onFailed() {
                Log.e("Unity", "advertiseId failed");
            }
        });

        // Each entry is the Gson JSON of a TbcPurchaseReq saved by SaveFailedRequest, and each one
        // is passed to ReportFailRequestService unchanged. Nothing is removed here; that is left
        // to RemoveFailRequest.
        Set<String> retryRequests = LoadFailedRequest(activity);
        if (retryRequests != null && !retryRequests.isEmpty()) {
            Log.e("Unity", "retryRequestLength: " + retryRequests.size());
            for (String request : retryRequests) {
                Log.e("Unity", "retryRequest " + handleMsg(request));
                ReportFailRequest(activity, request);
            }
        }

        // The "start_report" value differs from the "command_start_notification" value that
        // startNotificationService sends to the same service.
        Intent intent = new Intent(activity, NotificationService.class);
        intent.putExtra("command_start_report", "start_report");
        activity.startService(intent);

    }

    /**
     * Reads "user_id" from the private "default" preferences and returns an empty string when it
     * was never stored; ResendFailPurchaseRequest uses it as the purchase user id.
     */
    private static String getUserId(Context context) {
        SharedPreferences settings = context
                .getSharedPreferences("default", Context.MODE_PRIVATE);
        return settings.getString("user_id", "");
    }

    /**
     * Wall-clock start in milliseconds, set by ApplicationBegin; it stays 0 until that call.
     */
    private static long mApplicationBegin = 0L;

    public static void ApplicationBegin() {
        mApplicationBegin = System.currentTimeMillis();
    }

    /**
     * Whole seconds since ApplicationBegin, capped at 90. Example: 45,500 ms elapsed gives 45;
     * 120,000 ms gives 120, which is returned as 90. If ApplicationBegin was never called the base
     * is 0, so the result is always 90.
     */
    public static int getBeginTime() {
        long time = (System.currentTimeMillis() - mApplicationBegin) / 1000;
        return (int) (time > 90 ? 90 : time);
    }

    /**
     * The market: URI opens only if some installed app resolves it; otherwise the same intent is
     * pointed at the https store page and started without a resolve check.
     */
    public static void goToGooglePlayStore() {
        Activity activity = UnityPlayer.currentActivity;
        String packageName = activity
                .getPackageName();
        String url = "market://details?id=" + packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) { // 可以接收
            activity.startActivity(intent);
        } else { // 没有应用市场，我们通过浏览器跳转到Google Play
            String link = "https://play.google.com/store/apps/details?id="
                    + packageName;
            intent.setData(Uri.parse(link));
            activity.startActivity(intent);
        }
    }

    /**
     * Opens whichever URI getFacebookPageURL picks, so it may open the Facebook app or the
     * browser.
     */
    public static void feedback() {
        Activity activity = UnityPlayer.currentActivity;
        String facebookUrl = getFacebookPageURL(activity);
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(facebookUrl));
        activity.startActivity(facebookIntent);
    }

    private static String FACEBOOK_URL = "https://www.facebook.com/";
    private static String FACEBOOK_PAGE_ID = "Example-Game-Page-000000000000000/";

    //method to get the right URL to use in the intent
    private static String getFacebookPageURL(Context context) {
        String facebookUrl = FACEBOOK_URL + FACEBOOK_PAGE_ID;
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + facebookUrl;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl; //normal web url
        }
    }

    /**
     * The reply or exception is serialized with handleMsg and sent to syncTimeCallback or
     * syncTimeErrorCallback, so the game receives exactly one of the two per call.
     */
    public static void syncTime(String userIdTime) {
        MobileSDK.getService(TbcService.class)
                .syncTime(userIdTime, new Callback<SyncTimeResp>() {
                    @Override
                    public void handle(SyncTimeResp response) {
                        UnityPlayer.UnitySendMessage("Platform_oc",
                                "syncTimeCallback", handleMsg(response));
                    }

                    @Override
                    public void exception(ActionException exception) {
                        UnityPlayer.UnitySendMessage("Platform_oc",
                                "syncTimeErrorCallback", handleMsg(exception));
                    }
                });
    }

    /**
     * diamondInfo is game-supplied JSON for TbcDiamondUpdateReq; success and failure come back
     * through updateDiamondCallback or updateDiamondErrorCallback.
     */
    public static void updateDiamond(String userId, final String diamondInfo) {
        Log.e("Unity", "updateDiamond " + diamondInfo);
        Gson gson = new Gson();
        try {
            TbcDiamondUpdateReq diamondUpdateReq = gson.fromJson(diamondInfo,
                    TbcDiamondUpdateReq.class);
            // These four fields are always overwritten after parsing, so any action, client name,
            // version or timestamp sent by the game is replaced by the local values.
            diamondUpdateReq.action = "update_diamond_count";
            diamondUpdateReq.clientName = MobileSDKInitalCache.getInstance().getClientName();
            diamondUpdateReq.clientVersion = MobileSDKInitalCache.getInstance().getVersionName();
            diamondUpdateReq.timestamp = System.currentTimeMillis();

            MobileSDK.getService(TbcService.class)
                    .updateDiamond(userId, diamondUpdateReq,
                            new Callback<TbcDiamondResp>() {
                                @Override
                                public void handle(TbcDiamondResp response) {
                                    String result = handleMsg(response);
                                    Log.e("Unity", "update Diamond success" + result);
                                    UnityPlayer.UnitySendMessage("Platform_oc",
                                            "updateDiamondCallback", result);
                                }

                                @Override
                                public void exception(ActionException exception) {
                                    String result = handleMsg(exception);
                                    Log.e("Unity", "update Diamond fail" + result);
                                    UnityPlayer.UnitySendMessage("Platform_oc",
                                            "updateDiamondErrorCallback", result);
                                }
                            });
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("Unity", "JsonSyntaxException ", e);
        }
    }

    /**
     * Unlike updateDiamond, the request is built from scratch with only action and count, and no
     * client name, version or timestamp is set.
     */
    public static void syncDiamond(String userId, int diamondNumber) {
        Log.e("Unity", "syncDiamond " + userId + " count: " + diamondNumber);

        TbcDiamondSyncReq diamondSyncReq = new TbcDiamondSyncReq();
        diamondSyncReq.action = "sync_diamond_count";
        diamondSyncReq.count = diamondNumber;

        MobileSDK.getService(TbcService.class)
                .syncDiamond(userId, diamondSyncReq,
                        new Callback<TbcDiamondResp>() {
                            @Override
                            public void handle(TbcDiamondResp response) {
                                String result = handleMsg(response);
                                Log.e("Unity", "syncDiamond success" + result);
                                UnityPlayer.UnitySendMessage("Platform_oc",
                                        "syncDiamondCallback", result);
                            }

                            @Override
                            public void exception(ActionException exception) {
                                String result = handleMsg(exception);
                                Log.e("Unity", "syncDiamond fail" + result);
                                UnityPlayer.UnitySendMessage("Platform_oc",
                                        "syncDiamondErrorCallback", result);
                            }
                        });
    }

    /**
     * time is a delay in milliseconds, added to the current clock to form the absolute trigger
     * time in NOTIFY_TIME. Example: time = 3,600,000 at clock T stores T + 3,600,000, one hour
     * ahead. timeId is passed as NOTIFY_ID.
     */
    public static void startNotificationService(String title, String content, int timeId, long time) {
        Activity activity = UnityPlayer.currentActivity;

        Intent intent = new Intent(activity, NotificationService.class);
        intent.putExtra("command_start_report", "command_start_notification");
        intent.putExtra(NOTIFY_TITLE, title);
        intent.putExtra(NOTIFY_CONTENT, content);
        intent.putExtra(NOTIFY_ID, timeId);
        long notifyTime = System.currentTimeMillis() + time;
        Log.d("ymym", "startNotificationService  111   " + time);
        Log.d("ymym", "startNotificationService  222   " + notifyTime);
        intent.putExtra(NOTIFY_TIME, notifyTime);
        activity.startService(intent);
    }


    /**
     * Same intent as the overload above, but started from a caller-supplied Context instead of
     * UnityPlayer.currentActivity.
     */
    public static void startNotificationService(Context context, String title, String content, int timeId, long time) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("command_start_report", "command_start_notification");
        intent.putExtra(NOTIFY_TITLE, title);
        intent.putExtra(NOTIFY_CONTENT, content);
        intent.putExtra(NOTIFY_ID, timeId);
        long notifyTime = System.currentTimeMillis() + time;
        Log.d("ymym", "startNotificationService  111   " + time);
        Log.d("ymym", "startNotificationService  222   " + notifyTime);
        intent.putExtra(NOTIFY_TIME, notifyTime);
        context.startService(intent);
    }

    /**
     * Looks through at most 50 running services for one whose class name equals
     * NotificationService. It returns false when there is no ActivityManager, the list is empty,
     * or no entry matches.
     */
    public static boolean isRunning(Context context) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (myManager != null) {
            List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(50);

            if (runningService.isEmpty()) {
                return false;
            }

            int num = runningService.size();
            for (int i = 0; i < num; i++) {
                if (runningService.get(i).service.getClassName().equals(NotificationService.class.getName())) {
                    return true;
                }
            }
            return false;
        }
        return false;

    }

    /**
     * stopService is called only when isRunning finds the service in the running list.
     */
    public static void stopNotificationService() {
        Activity activity = UnityPlayer.currentActivity;

        if (isRunning(activity)) {
            activity.stopService(new Intent(activity, NotificationService.class));
        }
    }

    /**
     * Returns the value stored under INSTALL_KEY in the "install" preferences, opened with
     * MODE_MULTI_PROCESS, or an empty string when none is stored.
     */
    public static String getGoogleInstallKey() {
        Activity activity = UnityPlayer.currentActivity;
        SharedPreferences sharedPreferences = activity.getSharedPreferences(INSTALL, Context.MODE_MULTI_PROCESS);
        Log.d("pChannel", "pChannel getGoogleInstallKey " + sharedPreferences.getString(INSTALL_KEY, ""));
        return sharedPreferences.getString(INSTALL_KEY, "");
    }

    /**
     * Sends an updateUser request with only category set on SimpleUserInfo. Both the result and a
     * failure are only logged, and nothing is sent to the game.
     */
    public static void reportAppFlyerHelper(String userId, String category) {
        SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
        simpleUserInfo.category = category;
        MobileSDK.getService(UserService.class)
                .updateUser(userId, simpleUserInfo, new Callback<UpdateUserResponse>() {
                    @Override
                    public void handle(UpdateUserResponse updateUserResponse) {
                        Log.d("ymym", handleMsg(updateUserResponse));
                    }

                    @Override
                    public void exception(ActionException exception) {
                        Log.d("ymym", " reportAppFlyerHelper  exception : " + exception.getMessage());
                    }

                });
    }


    /**
     * Key in the private "unity" preferences whose string set holds one Gson JSON string per
     * failed TbcPurchaseReq.
     */
    private static String KEY_FAIL_PURCHASE = "fail_purchase";

    /**
     * The stored set is copied before the add because SharedPreferences requires that the set
     * returned by getStringSet not be modified. Requests that serialize to the same JSON become a
     * single entry.
     */
    public static void SaveFailedRequest(Context context, TbcPurchaseReq request) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("unity", Context.MODE_PRIVATE);
        Set<String> list = new HashSet<>(sharedPreferences.getStringSet(KEY_FAIL_PURCHASE, new HashSet<String>(1)));
        list.add(new Gson().toJson(request));
        sharedPreferences.edit().putStringSet(KEY_FAIL_PURCHASE, list).apply();
    }

    /**
     * Matching is by exact JSON string, so the request must serialize field for field like the
     * stored one. If nothing matches, the unchanged copy is written back.
     */
    public static void RemoveFailRequest(Context context, TbcPurchaseReq request) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("unity", Context.MODE_PRIVATE);
        Set<String> list = new HashSet<>(sharedPreferences.getStringSet(KEY_FAIL_PURCHASE, new HashSet<String>(1)));
        String json = new Gson().toJson(request);
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (TextUtils.equals(str, json)) {
                it.remove();
                break;
            }
        }
        sharedPreferences.edit().putStringSet(KEY_FAIL_PURCHASE, list).apply();
    }

    /**
     * Returns the set from SharedPreferences without copying it (or a new empty set when the key
     * is absent); callers must copy before changing it, as SaveFailedRequest does.
     */
    public static Set<String> LoadFailedRequest(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("unity", Context.MODE_PRIVATE);
        return sharedPreferences.getStringSet(KEY_FAIL_PURCHASE, new HashSet<String>(1));
    }

    /**
     * Tells the game through PurchaseSyncErrorCallback, with the request's JSON as payload.
     */
    public static void NotifyPurchaseSyncFail(TbcPurchaseReq request) {
        Log.d("ymym", "NotifyPurchaseSyncFail: " + handleMsg(request));
        UnityPlayer.UnitySendMessage("Platform_oc", "PurchaseSyncErrorCallback", handleMsg(request));
    }


    /**
     * Passes the raw stored JSON string to ReportFailRequestService without parsing it first.
     */
    private static void ReportFailRequest(final Context context, String request) {
        Log.d("ymym ReportFailRequest", request);
        ReportFailRequestService.startResendService(context, request);
    }

    /**
     * Submits the purchase under the user id from getUserId, which is an empty string if "user_id"
     * was never stored; the caller's callback receives the outcome directly.
     */
    public static void ResendFailPurchaseRequest(Context context, TbcPurchaseReq tbcPurchaseReq,
                                                 Callback<TbcPurchaseResp> callback) {
        Log.d("ymym ResendFailRequest", handleMsg(tbcPurchaseReq));
        MobileSDK.getService(TbcService.class)
                .purchase(getUserId(context),
                        tbcPurchaseReq, callback);
    }

    /**
     * Calls DeviceHelper.init with the application on every call, then serializes the collected
     * fields with Gson. AdvertiseId is left null, and Gson by default omits null fields, so that
     * key is absent from the JSON. DeviceSavedUserName is the Android id followed by
     * "_com.brimevia.gameservice".
     */
    public static String getDeviceInfo() {
        DeviceHelper.init(UnityPlayer.currentActivity.getApplication());
        GameDeviceInfo deviceInfo = new GameDeviceInfo();
        deviceInfo.AdvertiseId = null;
        deviceInfo.DeviceId = DeviceHelper.currentAndroidID();
        deviceInfo.IsDeviceOutOfControl = DeviceHelper.isRooted();
        deviceInfo.OSTypeVersion = DeviceHelper.systemType() + " " + DeviceHelper.systemVersion();
        deviceInfo.DeviceModel = DeviceHelper.currentDeviceModel();
        deviceInfo.LocalizedModel = DeviceHelper.currentProduct();
        deviceInfo.Carrier = DeviceHelper.currentCarrierName();
        deviceInfo.NewtworkConfig = DeviceHelper.currentNetworkConfig();
        deviceInfo.CountryCode = DeviceHelper.currentCountry();
        deviceInfo.DeviceSavedUserName = DeviceHelper.currentAndroidID() + "_" + "com.brimevia.gameservice";
        deviceInfo.TimeZone = DeviceHelper.currentIntTimeZone();
        deviceInfo.Platform = "Android";
        return new Gson().toJson(deviceInfo);
    }

    /**
     * Created lazily by ShareLink or ShareImage and then reused by both, so every share dialog
     * registers on the same manager.
     */
    public static CallbackManager callbackManager;

    /**
     * Builds an Open Graph object of type games.victory (title from ID, description from askID,
     * image and url), wraps it in a games.celebrate action under "games:victory", and previews
     * that same property name. title and msg are only logged.
     */
    public static void ShareLink(String imgUrl, String shortUrl, String ID, String askID, String title, String msg) {
        Log.d("ymym ShareLink", "share " + imgUrl + shortUrl + ID + askID + title + msg);
        ShareOpenGraphObject object = new ShareOpenGraphObject.Builder()
                .putString("og:type", "games.victory")
                .putString("og:title", ID)
                .putString("og:description", askID)
                .putString("og:image", imgUrl)
                .putString("og:url", shortUrl)
                .build();

        ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
                .setActionType("games.celebrate")
                .putObject("games:victory", object)
                .build();

        ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
                .setPreviewPropertyName("games:victory")
                .setAction(action)
                .build();

        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        ShareDialog share = new ShareDialog(UnityPlayer.currentActivity);
        share.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d("ymym", "ShareLink success");
                UnityPlayer.UnitySendMessage("Platform_oc",
                        "ShareImgSuccessCallback", "success");
            }

            @Override
            public void onCancel() {
                Log.d("ymym", "ShareLink cancel");
                UnityPlayer.UnitySendMessage("Platform_oc",
                        "ShareImgFailCallback", "cancel");
            }

            // On error the short URL opens in a browser chooser, then the game gets
            // ShareImgFailCallback with payload "success"; a cancel sends "cancel" instead, so the
            // game tells the two apart by payload.
            @Override
            public void onError(FacebookException error) {
                Log.d("ymym", "ShareLink error");
                OpenUrl(shortUrl);
                UnityPlayer.UnitySendMessage("Platform_oc",
                        "ShareImgFailCallback", "success");
            }
        });
        share.show(content);
    }

    /**
     * If the Facebook app is absent, the array is empty, or its first entry is null, msg is opened
     * as a URL and ShareImgFailCallback is sent without showing a dialog. Otherwise only imgUrl[0]
     * is decoded as a local file path, and msg becomes the content URL.
     */
    public static void ShareImage(String[] imgUrl, String msg) {
        Log.d("ymym ShareImage", Arrays.toString(imgUrl));
        if (!IsFacebookInstalled() || imgUrl.length <= 0 || imgUrl[0] == null) {
            OpenUrl(msg);
            UnityPlayer.UnitySendMessage("Platform_oc",
                    "ShareImgFailCallback", "success");
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap img = BitmapFactory.decodeFile(imgUrl[0], options);
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(img)
                .build();

        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo)
                .setContentUrl(Uri.parse(msg))
                .build();
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        ShareDialog share = new ShareDialog(UnityPlayer.currentActivity);
        share.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                UnityPlayer.UnitySendMessage("Platform_oc",
                        "ShareImgSuccessCallback", "success");
            }

            @Override
            public void onCancel() {
                Log.d("ymym", "ShareImage cancel");
                UnityPlayer.UnitySendMessage("Platform_oc",
                        "ShareImgFailCallback", "cancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("ymym", "ShareImage error");
                OpenUrl(msg);
                UnityPlayer.UnitySendMessage("Platform_oc",
                        "ShareImgFailCallback", "success");
            }
        });
        share.show(content);
    }

    /**
     * Wraps the view intent in a chooser titled "Choose Browser", so the user picks the app that
     * opens msg.
     */
    private static void OpenUrl(String msg) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(msg));
        Activity activity = UnityPlayer.currentActivity;
        activity.startActivity(Intent.createChooser(intent, "Choose Browser"));
    }


    /**
     * Checks for the package com.facebook.katana; NameNotFoundException means it is not installed.
     */
    private static boolean IsFacebookInstalled() {
        Activity activity = UnityPlayer.currentActivity;
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Serializes any reply, exception or request to JSON with a fresh Gson; a null argument gives
     * the string "null".
     */
    public static <T> String handleMsg(T response) {
        return new Gson().toJson(response);
    }

    /**
     * Sets an RTC_WAKEUP alarm at the current clock plus delayTimeInMs, firing a broadcast to
     * RemindActionReceiver. Example: notifyID 3 with delay 60,000 fires about one minute later
     * with extras id=3, title and contentText.
     */
    public static void ScheduleLocalNotification(final int notifyID, final long delayTimeInMs,
                                                 final String title, final String contentText) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PendingIntent pendingIntent = getPendingIntent(notifyID, title, contentText);

                AlarmManager am = (AlarmManager) UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE);
                am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayTimeInMs, pendingIntent);
            }
        });
    }

    /**
     * Rebuilds a PendingIntent with the same receiver class and request code notifyID. Extras do
     * not affect PendingIntent matching, so this identifies the alarm scheduled by
     * ScheduleLocalNotification for that id.
     */
    public static void CancelLocalNotification(final int notifyID) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(UnityPlayer.currentActivity, RemindActionReceiver.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(UnityPlayer.currentActivity, notifyID,
                        intent, 0);
                AlarmManager am = (AlarmManager) UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE);
                am.cancel(pendingIntent);
            }
        });
    }

    /**
     * The id is both an extra and the request code; FLAG_UPDATE_CURRENT makes a second schedule
     * with the same id replace the extras of the existing PendingIntent.
     */
    private static PendingIntent getPendingIntent(int id, String title, String contentText) {
        Intent intent = new Intent(UnityPlayer.currentActivity, RemindActionReceiver.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("contentText", contentText);
        return PendingIntent.getBroadcast(UnityPlayer.currentActivity, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Reads and clears the static flag in NotificationClickReceiver, so each time it is set the
     * flag is reported true once, then false until it is set again.
     */
    public static boolean IsLocalNotificationDone() {
        if (NotificationClickReceiver.IsLocalNotificationDone) {
            NotificationClickReceiver.IsLocalNotificationDone = false;
            return true;
        } else {
            return false;
        }
    }


    /**
     * Returns an empty string instead of null while the helper has no id yet, for example before
     * the request made in init completes.
     */
    public static String getAdvertiseId() {
        String id = GooglePlayServiceHelper.getInstance().currentAdvertiseId();
        return TextUtils.isEmpty(id) ? "" : id;
    }

    /**
     * Parsing and showing happen in a runnable posted to the UI thread, so this returns before the
     * dialog appears. Each call creates a new dialog and stores it in rewardNativeAdDialog; on
     * dismiss the game gets OnNativeAdFinished with an empty payload.
     */
    public static void showNativeAd(final String showNativeAdJson) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdDisplayInfo adDisplayInfo = new Gson().fromJson(showNativeAdJson, AdDisplayInfo.class);

                rewardNativeAdDialog = new RewardNativeAdDialog(UnityPlayer.currentActivity);
                rewardNativeAdDialog.setAdDisplayInfo(adDisplayInfo);
                rewardNativeAdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        UnityPlayer.UnitySendMessage("Platform_oc", "OnNativeAdFinished", "");
                    }
                });
                rewardNativeAdDialog.show();
            }
        });
    }

    /**
     * Nothing is configured unless the JSON has a non-null "native_ads_config" map. When it does,
     * the map is applied, the "plane_box" placement is passed to configurePrimaryCache with 2, and
     * one native ad fetch starts for it.
     */
    public static void initNativeAds(final String nativeAdPlacementKeyJson) {
        LoggerUtils.e("native ========= initNativeAds");

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                NativeAdsConfigWrapper nativeAdsConfigWrapper = new Gson().fromJson(nativeAdPlacementKeyJson,
                        NativeAdsConfigWrapper.class);
                if (nativeAdsConfigWrapper != null && nativeAdsConfigWrapper.nativeAdsConfigs != null) {
                    CommonUtils.configNativeAds(UnityPlayer.currentActivity, nativeAdsConfigWrapper.nativeAdsConfigs);
                    AdsManager.getInstance().configurePrimaryCache("plane_box", 2);
                    AdsManager.getInstance().fetchNativeAd("plane_box", null);
                }
            }
        });

    }

    /**
     * Delegates to AdsManager for whether the given placement key currently has an ad.
     */
    public static boolean IsNativeAdFilled(String placementKey) {
        return AdsManager.getInstance().IsPlacementKeyFilled(placementKey);
    }

    /**
     * Relays an ad-shown status JSON to the game unchanged.
     */
    public static void OnNativeAdShow(String adStatusInfoJson) {
        UnityPlayer.UnitySendMessage("Platform_oc", "OnNativeAdShow", adStatusInfoJson);
    }

    /**
     * Relays an ad-click status JSON to the game unchanged.
     */
    public static void OnNativeAdClick(String adStatusInfoJson) {
        UnityPlayer.UnitySendMessage("Platform_oc", "OnNativeAdClick", adStatusInfoJson);
    }

    /**
     * Does nothing when no dialog is stored; otherwise dismisses it and clears the reference on
     * the UI thread, so a repeated call does nothing.
     */
    public static void DismissNativeAdDialog() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(rewardNativeAdDialog != null) {
                    rewardNativeAdDialog.dismiss();
                    rewardNativeAdDialog = null;
                }
            }
        });
    }

    /**
     * Closes any open native ad dialog whenever the Unity activity resumes.
     */
    public static void OnUnityPlayerActivityResume() {
        DismissNativeAdDialog();
    }

}
