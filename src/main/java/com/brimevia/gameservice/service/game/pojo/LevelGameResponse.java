/*
 * Holds level game statuses keyed by game name, each as a LevelGameCommonInfo. Unlike GameConfig,
 * it includes the scratch level.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class LevelGameResponse {

    @SerializedName("SlotsLevel")
    public LevelGameCommonInfo slotsLevel;

    @SerializedName("SlotsLevel2")
    public LevelGameCommonInfo slotsLevel2;

    @SerializedName("SlotsLevel3")
    public LevelGameCommonInfo slotsLevel3;

    @SerializedName("QuickHitLevel")
    public LevelGameCommonInfo quickHitLevel;

    @SerializedName("LuckySpinLevel")
    public LevelGameCommonInfo luckySpinLevel;

    @SerializedName("LuckySpinLevel2")
    public LevelGameCommonInfo luckySpinLevel2;

    @SerializedName("LuckySpinLevel3")
    public LevelGameCommonInfo luckySpinLevel3;

    /**
     * Unlike the PascalCase keys above, the scratch level status comes from the key
     * scratchlevelGameStatusResponseSchema.
     */
    @SerializedName("scratchlevelGameStatusResponseSchema")
    public LevelGameCommonInfo scratchLevel;


}
