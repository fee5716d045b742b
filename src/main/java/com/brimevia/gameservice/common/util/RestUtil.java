/*
 * Groups string constants for the service: server base URLs, the offer list endpoint, client
 * version and key in Param, and action names in Action. Method has no members.
 */
package com.brimevia.gameservice.common.util;

public class RestUtil {

    public static final class Param {
        public static final String FORMAL_SERVER_URL= "https://api.game-service.example";
        public static final String TEST_SERVER_URL= "http://test-server.example:8010";
        public static final String FETCH_OFFER_URL = "https://offer-api.example/prod/offer/v1/list";

        public static final String CLIENT_VERSION = "";
        public static final String SECRECT_KEY = "YOUR_SECRET_KEY";
    }

    public static final class Method {
    }

    public static final class Action {
        /**
         * The constant name and its value differ; callers get "sign_in".
         */
        public static final String SIGN_UP = "sign_in";
        public static final String UPDATE_USER = "update_user";
        public static final String BIND_SNS = "bind_sns_account";
        public static final String PLAY_GAME = "play_game";
        public static final String REFRESH_USER_COINS = "refresh_user_coins";
    }
}
