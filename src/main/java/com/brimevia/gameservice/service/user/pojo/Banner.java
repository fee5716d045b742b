/*
 * Gson model of one banner: enable and sold-out flags, item id, price and title.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class Banner {
    @SerializedName("enable")
    public boolean enable;
	@SerializedName("isSoldOut")
	public boolean isSoldOut;
    @SerializedName("item_id")
    public String itemId;
    /**
     * The price is kept as the server's string; nothing here parses it as a number.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("title")
    public String title;
}
