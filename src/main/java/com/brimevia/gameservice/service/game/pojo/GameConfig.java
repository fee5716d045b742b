/*
 * Holds the status of many games in one reply, each mapped from a PascalCase JSON key, plus the
 * raw game_id_list string. The level games share LevelGameCommonInfo, and the scratch game uses
 * the nested Scratch type.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class GameConfig {

    @SerializedName("FreeChest")
    public FreeChest freeChest;

    /**
     * The LuckyDraw key fills videoChest, matching the luckydraw endpoint behind playVideoChest.
     */
    @SerializedName("LuckyDraw")
    public VideoChest videoChest;

    @SerializedName("Slots")
    public Slots slotGame;

    @SerializedName("SlotsLevel")
    public LevelGameCommonInfo slotsLevel;

    @SerializedName("SlotsLevel2")
    public LevelGameCommonInfo slotsLevel2;

    @SerializedName("SlotsLevel3")
    public LevelGameCommonInfo slotsLevel3;

    @SerializedName("ClassicLuckySpin")
    public ClassicLuckySpin luckySpin;

    @SerializedName("LuckySpinLevel")
    public LevelGameCommonInfo luckySpinLevel;

    @SerializedName("LuckySpinLevel2")
    public LevelGameCommonInfo luckySpinLevel2;

    @SerializedName("LuckySpinLevel3")
    public LevelGameCommonInfo luckySpinLevel3;

    @SerializedName("QuickHit")
    public QuickHit quickHit;

    @SerializedName("QuickHitLevel")
    public LevelGameCommonInfo quickHitLevel;

    @SerializedName("Scratch")
    public Scratch scratch;

    @SerializedName("game_id_list")
    public String gameIdList;


    /**
     * Scratch is a non-static inner class, so code that constructs one needs an enclosing
     * GameConfig instance.
     */
    public class Scratch {

        @SerializedName("game_item")
        public GameItem gameItem;

        @SerializedName("game_config")
        public ScratchConfig scratchConfig;
    }


}
