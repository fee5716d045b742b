/*
 * The shared sub-game limits plus a nested object that holds one count for each of five game
 * kinds.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class ScratchConfig extends SubGameConfig {

    /**
     * Stays null when the JSON has no such object, so check for null before reading the counts.
     */
    @SerializedName("consuming_times_per_playing_for_each_game")
    public ConsumingTimesPerPlay consumingTimesPerPlay;

    /**
     * A non-static inner class, so each instance belongs to an enclosing ScratchConfig; a key
     * missing from the JSON leaves that count at 0.
     */
    public class ConsumingTimesPerPlay {
        @SerializedName("basketball")
        public int basketball;  //篮球

        @SerializedName("dice")
        public int dice;    //骰子

        @SerializedName("mahjong")
        public int mahjong; //麻将

        @SerializedName("gold_rush")
        public int goldRush;    //黄金雨

        @SerializedName("pai_gou")
        public int paiGou;  //牌九
    }
}
