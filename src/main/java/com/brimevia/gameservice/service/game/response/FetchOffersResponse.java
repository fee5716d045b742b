/*
 * Gson-mapped offer listing split into three lists by JSON key: game offers, application offers
 * and featured offers.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.AppOffer;
import com.brimevia.gameservice.service.game.pojo.FeaturedOffer;
import com.brimevia.gameservice.service.game.pojo.GameOfferViaServer;

import java.util.List;

/**
 * Featured offers come from the generic data key, so a rename of that field's key would stop them
 * from being parsed.
 */
public class FetchOffersResponse {

    /**
     * game offers
     */
    @SerializedName("game")
    public List<GameOfferViaServer> gameOffers;

    /**
     * app offers
     */
    @SerializedName("application")
    public List<AppOffer> appOffers;

    /**
     * featured offers
     */
    @SerializedName("data")
    public List<FeaturedOffer> featuredOffers;
}
