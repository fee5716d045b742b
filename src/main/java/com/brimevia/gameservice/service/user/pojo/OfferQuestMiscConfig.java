/*
 * Offer-quest settings read by Gson: an interval, two amounts, and a list of named entries that
 * can be sorted by their order field.
 */
package com.brimevia.gameservice.service.user.pojo;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferQuestMiscConfig {
    @SerializedName("offer_quest_interval")
    public int interval;


    @SerializedName("oq_portrait_front_amount")
    public int oqFrontAmount;

    @SerializedName("oq_portrait_end_amount")
    public int oqEndAmount;

    @SerializedName("offerquest_kiip_sandwich")
    public List<FOKSandWichBean> mFarerofferkiipList;

    public class FOKSandWichBean implements Comparable<FOKSandWichBean> {
        @SerializedName("order")
        public int order;

        @SerializedName("enable")
        public boolean enable;


        @SerializedName("name")
        public String name;

        /**
         * Subtracting the orders gives an ascending sort. For example, order 1 against order 4
         * returns -3, so the order-1 entry comes first under Collections.sort. Equal orders
         * compare as 0.
         */
        @Override
        public int compareTo(@NonNull FOKSandWichBean o) {
            return order - o.order;
        }
    }
}
