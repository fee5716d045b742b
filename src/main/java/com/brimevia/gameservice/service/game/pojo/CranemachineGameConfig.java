/*
 * Crane machine settings, holding the list of hooks read from the hook_list key.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CranemachineGameConfig {

    /**
     * The hooks list
     */
    @SerializedName("hook_list")
    public List<Hook> hooks;
}
