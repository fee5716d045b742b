/*
 * Gson model of an enable flag and a list of entries, each with an index, a name and a picture.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoPullConfig {
    @SerializedName("enable")
    public boolean enable;

    /**
     * Stays null when the key is missing from the JSON.
     */
    @SerializedName("auto_pull_list")
    public List<AutoPullConfigBean> autoPullBeanList;

    public class AutoPullConfigBean {
        @SerializedName("index")
        public int autoBeanIndex;
        @SerializedName("auto_bean_name")
        public String autoBeanName;
        @SerializedName("auto_bean_pic")
        public String autoBeanPic;
    }
}
