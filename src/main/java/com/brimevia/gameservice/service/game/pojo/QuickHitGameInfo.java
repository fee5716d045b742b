/*
 * Holds the score a client reports for one quick hit round, set through the constructor and sent
 * inside QuickHitRequest.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class QuickHitGameInfo {
    @SerializedName("score")
    public int score;

    public QuickHitGameInfo(int score) {
        this.score = score;
    }
}
