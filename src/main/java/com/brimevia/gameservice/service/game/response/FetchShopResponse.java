/*
 * Gson-mapped shop listing holding the products read from the product_list key.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.GameProduct;

import java.util.List;

public class FetchShopResponse {

    @SerializedName("product_list")
    public List<GameProduct> gameProducts;
}
