/*
 * UI tuning values read by Gson: action buttons, redeem visibility, a special offer-wall section,
 * categories, scratch games, auto-pull, game lists, collections and chests. The nested types are
 * declared inside this class. Those with an order field implement Comparable, so lists of them
 * sort ascending by order.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UiParamsConfig {

    @SerializedName("action_button_config")
    public ActionButtonConfig actionButtonConfig;

    @SerializedName("redeem_config")
    public RedeemConfig redeemConfig;

    @SerializedName("special_config")
    public SpecialConfig mSpecialConfig;

    @SerializedName("category_config")
    public CategoryConfig mCategoryConfig;

    @SerializedName("is_not_show_ad_words")
    public boolean mISNotShowAdWords;

    @SerializedName("h5_scratch_config")
    public H5ScratchConfig h5ScratchConfig;

    @SerializedName("auto_pull_config")
    public AutoPullConfig autoPullConfig;

    /**
     * Both lists are element types declared outside this class and stay null when their keys are
     * absent.
     */
    @SerializedName("available_game_config")
    public List<AvailableGameConfig> availableGameList;

    @SerializedName("collection_config")
    public List<CollectionCard> collections;

    @SerializedName("is_show_survey_card")
    public boolean isShowSurveyCard;

    @SerializedName("chest_config")
    public ChestConfig chestConfig;

    /**
     * The key is spelled seperate_game_num and must match the JSON exactly.
     */
    @SerializedName("seperate_game_num")
    public int mSeperateGameNum;


    /**
     * The special section: a line number, a list of offer-wall entries, a token amount, a banner
     * click-action String and a banner enable flag.
     */
    public class SpecialConfig {

        @SerializedName("special_line_number")
        public int mSpecialLineNumber;

        @SerializedName("special_offerwall_config")
        public List<SpecialOfferwallConfig> mSpecialOfferList;

        @SerializedName("special_token_amount")
        public int mSpecialTokenAmount;

        @SerializedName("click_action")
        public String mBannerClickAction;

        @SerializedName("banner_enable")
        public boolean mBannerEnable;


    }

    /**
     * An offer-wall entry that sorts by mOfferwallOrder. The constructor lets code build entries
     * directly from a name, an order and a picture name.
     */
    public class SpecialOfferwallConfig implements Comparable<SpecialOfferwallConfig> {
        @SerializedName("offer_wall_name")
        public String mOfferwallName;

        @SerializedName("order")
        public int mOfferwallOrder;

        @SerializedName("pic_name")
        public String mOfferwallPicRes;

        public SpecialOfferwallConfig(String name, int order, String picName) {
            this.mOfferwallName = name;
            this.mOfferwallOrder = order;
            this.mOfferwallPicRes = picName;
        }

        @Override
        public int compareTo(SpecialOfferwallConfig another) {
            // Ascending by order. For example, orders 3 and 1 return 2, so the order-1 entry sorts
            // first.
            return mOfferwallOrder - another.mOfferwallOrder;
        }
    }


    /**
     * Redeem visibility values: an install-time int, a coin int and a show flag.
     */
    public class RedeemConfig {
        @SerializedName("installtime")
        public int installtime;

        @SerializedName("coins")
        public int coins;

        @SerializedName("show")
        public boolean show;

        @Override
        public String toString() {
            // Prints the three values under the label RedeemShowConfig, separated by ||.
            return "RedeemShowConfig||installtime = " + installtime + "||coins =" + coins + "||isshow =" + show;
        }
    }

    /**
     * Holds one button per key. newGame is a NewGameBean, so it also carries promotion data; the
     * other four are plain ActionButton.
     */
    public class ActionButtonConfig {
        @SerializedName("surprise")
        public ActionButton surprise;
        @SerializedName("special")
        public ActionButton special;
        @SerializedName("new_game")
        public NewGameBean newGame;
        @SerializedName("friends")
        public ActionButton friends;
        @SerializedName("app_wall")
        public ActionButton appWall;
    }

    /**
     * Inherits every ActionButton key and its compareTo, so a new-game button can be sorted with
     * the others while also holding a nested promotion block.
     */
    public class NewGameBean extends ActionButton {

        @SerializedName("promotion")
        public Promotion promotion;

        /**
         * Holds the promotion's enable flag, app id, jump URL and an install-time int.
         */
        public class Promotion {

            @SerializedName("enable")
            public boolean enable;

            @SerializedName("app_id")
            public String appId;

            @SerializedName("jump_url")
            public String jumpUrl;

            @SerializedName("install_time")
            public int installTime;
        }
    }

    /**
     * One button: a show flag, an action id, an animation flag, a name, an image name and an order
     * used for sorting.
     */
    public class ActionButton implements Comparable<ActionButton> {
        @SerializedName("show")
        public boolean show;
        @SerializedName("action_id")
        public String actionId;
        @SerializedName("anim")
        public boolean anim;
        @SerializedName("action_name")
        public String name;
        @SerializedName("image_name")
        public String imageName;
        @SerializedName("order")
        public int order;

        @Override
        public int compareTo(ActionButton another) {
            // Ascending by order: order 2 against order 5 gives -3, so order 2 comes first. Equal
            // orders compare as 0 and keep their relative position under a stable sort such as
            // Collections.sort.
            return order - another.order;
        }
    }

    /**
     * Holds two Chest entries, under the keys free_chest and video_chest.
     */
    public class ChestConfig {


        @SerializedName("free_chest")
        public Chest freeChest;

        @SerializedName("video_chest")
        public Chest videoChest;
    }

    public class Chest {
        public boolean show;
    }

    /**
     * An enable flag plus a list of ScratchInfo, each item filled from the keys declared in
     * ScratchInfo.
     */
    public class H5ScratchConfig {
        @SerializedName("enable")
        public boolean enable;

        @SerializedName("scratch_list")
        public List<ScratchInfo> scratchList;

    }
}
