/*
 * Creates service objects by reflection and stores the SDK's startup settings. On its first call,
 * getService fills a constructor cache. It then builds a new instance from a cached or looked-up
 * public no-argument constructor and returns null if that fails. initWithAppAuth copies the
 * context, server address, client name and version into the shared cache and then initialises
 * DeviceHelper.
 */
package com.brimevia.gameservice.base;

import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;
import com.brimevia.gameservice.common.util.DeviceHelper;
import com.brimevia.gameservice.service.game.GameService;
import com.brimevia.gameservice.service.tbc.TbcService;
import com.brimevia.gameservice.service.user.UserService;
import com.brimevia.gameservice.service.user.pojo.AppInitParam;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 集成SDK
 */
public class MobileSDK {
    /**
     * Keyed by fully qualified class name and filled lazily by initConstructorMap.
     */
    private static final Map<String, Constructor> CMAP = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        if (serviceClass == null) {
            return null;
        }

        // If initConstructorMap fails on its first entry, the map stays empty and is filled again
        // on the next call.
        if (CMAP.isEmpty()) {
            initConstructorMap();
        }

        T service = null;
        try {
            String key = serviceClass.getName();
            Constructor<T> constructor;
            // Classes outside the cache need a public no-argument constructor; otherwise
            // NoSuchMethodException leads to a null result.
            if (CMAP.containsKey(key)) {
                constructor = CMAP.get(key);
            } else {
                constructor = serviceClass.getConstructor();
            }
            // A fresh instance is made on every call, and no instance is reused.
            service = constructor.newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException e) {
            // no usable constructor: return null
        }
        return service;
    }

    private static void initConstructorMap() {
        try {
            // A failed lookup skips the remaining puts and leaves the map partly filled.
            CMAP.put(UserService.class.getName(), UserService.class.getConstructor());
            CMAP.put(GameService.class.getName(), GameService.class.getConstructor());
            CMAP.put(TbcService.class.getName(), TbcService.class.getConstructor());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * 集成初始方法
     */
    public static void initWithAppAuth(AppInitParam appInitParam) {
        MobileSDKInitalCache.getInstance().setCtx(appInitParam.getContext());
        MobileSDKInitalCache.getInstance().setServerAddress(appInitParam.getServerAddress());
        MobileSDKInitalCache.getInstance().setClientName(appInitParam.getClientName());
        MobileSDKInitalCache.getInstance().setVersionName(appInitParam.getVersionName());

        // Runs after the cache fields are set and uses the same context.
        DeviceHelper.init(appInitParam.getContext());
    }


}
