/*
 * Maps numeric error codes to English message strings. The table is built once in a static
 * initialiser and read through getErrorMsg, which returns the stored text or null when a code has
 * no entry. Codes are grouped by range: negative values for connection problems, 600s for user
 * accounts, 700s for balance, orders, offers, bonuses and invite codes, 800s for games, cards and
 * daily limits, 850s and 860s for the shop and item stock, 900s for forbidden, and 1000s for
 * client, user and code-existence checks.
 */
package com.brimevia.gameservice.common;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodeConfig {

    /**
     * Public, static and not final, so any class can read, add or replace entries after the static
     * block runs; it is a plain HashMap with no ordering.
     */
    public static Map<Integer, String> sourceMap = new HashMap<>();

    static {
        // Negative codes cover connection failures rather than server replies.
        sourceMap.put(-2, "Connect timeout");
        sourceMap.put(-3, "Connect failed");
        // Codes 600 to 604 reject user sign-in, registration and missing request fields.
        sourceMap.put(600, "User action params missing!");
        sourceMap.put(601, "User not found!");
        sourceMap.put(602, "User can not sign in!");
        sourceMap.put(603, "User can not register!");
        sourceMap.put(604, "User request field missing!");
        // The 700s cover balance, orders and card redemption, then offers from 730, promotions
        // from 750, bonuses and referral codes from 760, and surprise keys from 771.
        sourceMap.put(700, "User balance query request parameters error!");
        sourceMap.put(701, "Not enough coins!");
        sourceMap.put(710, "Notification request parameters error!");
        sourceMap.put(720, "User order query request parameters error!");
        sourceMap.put(721, "Order query error!");
        // Several codes share one message, as 721 and 722 do here, so the text alone does not
        // identify the code.
        sourceMap.put(722, "Order query error!");
        sourceMap.put(723, "Redeem card error, please contact us to resolve!");
        sourceMap.put(724, "Order redeem request parameters error!");
        sourceMap.put(725, "Check redeem info error!");
        sourceMap.put(726, "Not enough coins to redeem cards!");
        sourceMap.put(727, "User email invalid!");
        sourceMap.put(730, "User offer history query request parameters error!");
        sourceMap.put(731, "User offer start report request parameters error!");
        sourceMap.put(732, "User has started this offer!");
        sourceMap.put(733, "Offer history query error!");
        sourceMap.put(734, "Offer status update error!");
        sourceMap.put(735, "Offerwall callback uuid duplicated!");
        sourceMap.put(736, "Fetch offerwall offer error!");
        sourceMap.put(737, "offerwall callback addcoins request parameters error!!");
        sourceMap.put(740, "User push info not found!");
        sourceMap.put(741, "Offerwall callback param error");
        sourceMap.put(750, "promotion query request parameters error!");
        sourceMap.put(751, "platform is not iOS or Android!");
        sourceMap.put(750, "promotion query request parameters error!");
        sourceMap.put(760, "Bonus request parameters error!");
        sourceMap.put(761, "You can't got same bonus again!");
        sourceMap.put(762, "You are not qualified to get this bonus!");
        sourceMap.put(763, "Invite code not valid!");
        sourceMap.put(764, "Can not use yourself's referral code!");
        sourceMap.put(765, "Can not use your friend's referral code!");
        sourceMap.put(766, "Can not use code of apps in the same device!");
        sourceMap.put(767, "Can not input code because of using vpn or proxy!");
        sourceMap.put(768, "Can not input code because of jail-broken!");
        sourceMap.put(769, "Can not input code because of similar ip address!");
        sourceMap.put(770, "Should invite friend using the same app!");
        sourceMap.put(771, "Invalid surprise key!");
        sourceMap.put(772, "This surprise key code already used!");
        sourceMap.put(773, "This surprise key code has expired!");
        // Codes 800 to 808 cover game status, config and cooldown, and 820 to 823 cover cards,
        // coins and per-day limits.
        sourceMap.put(800, "Get game status error!");
        sourceMap.put(801, "Query game status error!");
        sourceMap.put(802, "Game request parameters error!!");
        sourceMap.put(803, "Game user-id error!");
        sourceMap.put(804, "Invalid game config error!");
        sourceMap.put(805, "Invalid game id!");
        sourceMap.put(806, "This game is cooling down!");
        sourceMap.put(807, "Game lever invalid!");
        sourceMap.put(808, "You are not qualified to get this bonus!");
        sourceMap.put(820, "You have no such cards");
        sourceMap.put(821, "You have no enough coins");
        sourceMap.put(822, "You are limited to share today");
        sourceMap.put(823, "You are limited to get daily bonus today");
        // The 850s concern the shop and the 860s item stock.
        sourceMap.put(850, "shop request parameters error!");
        sourceMap.put(851, "Product not found!");
        sourceMap.put(860, "game property request parameters error!");
        sourceMap.put(861, "Item count not enough!");
        // These messages include the single quotes as part of the string.
        sourceMap.put(900, "'Forbidden'");
        sourceMap.put(901, "'Forbidden'");
        sourceMap.put(902, "'Forbidden'");
        // The 1000s check client names, users and whether invite or surprise codes already exist.
        sourceMap.put(1000, "Boss request parameters error!");
        sourceMap.put(1001, "Client name invalid!");
        sourceMap.put(1002, "User not exist!");
        sourceMap.put(1003, "Special invite code already existed!");
        sourceMap.put(1004, "Surprise key code already existed!");
    }

    /**
     * Returns null for any code not in the map, such as 404, so a caller gets no text for it.
     */
    public static String getErrorMsg(int errorCode) {
        return sourceMap.get(errorCode);
    }
}
