/*
 * Gson model tying a level band to a bonus rate and a list of games, with helpers that parse the
 * band and test a level against it. getGameConfigByLevel calls getLevelRange each time, so the
 * string is parsed again on every check.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableGameConfig {
    @SerializedName("level_name")
    public String levelName;
    @SerializedName("level_range")
    public String levelRange;
    @SerializedName("bonus_rate")
    public float bonusRate;
    @SerializedName("game_list")
    public List<String> gameList;

    /**
     * Expects "low-high": "10-20" gives {10, 20}. A null string, a non-number, or any split count
     * other than two gives {0, 0}.
     */
    public int[] getLevelRange() {
        try {
            String[] stringArray = levelRange.split("-");
            if (stringArray.length == 2) {
                return new int[]{Integer.valueOf(stringArray[0]), Integer.valueOf(stringArray[1])};
            }
        } catch (Exception e) {
            return new int[2];
        }
        return new int[2];
    }

    /**
     * The lower bound is exclusive and the upper inclusive: with "10-20", level 10 gives false and
     * levels 11 through 20 give true. The {0, 0} fallback matches no level.
     */
    public boolean getGameConfigByLevel(int level) {
        int[] range = getLevelRange();
        if (level > range[0] && level <= range[1]) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "AvailableGameConfig{" +
                "levelName='" + levelName + '\'' +
                ", levelRange='" + levelRange + '\'' +
                ", bonusRate=" + bonusRate +
                ", gameList=" + gameList +
                '}';
    }
}
