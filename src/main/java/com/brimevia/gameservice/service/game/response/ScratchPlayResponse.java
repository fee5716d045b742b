/*
 * Gson-mapped scratch card result: the game item, an int reward, a big-win flag and a nested user
 * with a coin count.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.GameItem;

public class ScratchPlayResponse {
    /**
     * 游戏内容
     */
    @SerializedName("game_item")
    public GameItem gameItem;

    /**
     * 获取到的金额
     */
    @SerializedName("reward")
    public int reward;

    @SerializedName("is_big_win")
    public boolean isBigWin;

    /**
     * 用户信息
     */
    @SerializedName("user")
    public User user;

    @Override
    public String toString() {
        return "ScratchPlayResponse{" +
                "gameItem=" + gameItem +
                ", reward=" + reward +
                ", isBigWin=" + isBigWin +
                ", user=" + (user != null ? user.coins : null) +
                '}';
    }

    public class User {

        @SerializedName("coins")
        public int coins;
    }


}
