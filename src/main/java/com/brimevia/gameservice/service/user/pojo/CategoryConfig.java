/*
 * Gson model holding one count, scratch_times_before_rate_us, which is 0 when absent.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class CategoryConfig {
    @SerializedName("scratch_times_before_rate_us")
    public int mScratchTimesBeforeRateUs;
}
