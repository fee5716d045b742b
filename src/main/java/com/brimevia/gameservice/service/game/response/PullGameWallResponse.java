/*
 * Gson-mapped recommended game wall holding picture offers and icon offers, which can also be
 * passed between Android components as a Parcelable. writeToParcel writes the picture list and
 * then the icon list, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so both methods must change together.
 */
package com.brimevia.gameservice.service.game.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.service.game.pojo.IconGameOffer;
import com.brimevia.gameservice.service.game.pojo.PicGameOffer;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉取推荐广告墙返回值
 */

public class PullGameWallResponse extends BaseRequest implements Parcelable {

    @SerializedName("data_picture")
    public List<PicGameOffer> picGameOffers;
    @SerializedName("data_icon")
    public List<IconGameOffer> iconGameOffers;

    @Override
    public String toString() {
        return "PullGameWallResponse{" +
                "picGameOffer=" + picGameOffers +
                ", iconGameOffer=" + iconGameOffers +
                '}';
    }


    public PullGameWallResponse() {
    }

    protected PullGameWallResponse(Parcel in) {
        // Neither field has an initializer, so both are null here and a new list is always made
        // for readList to fill.
        if (picGameOffers == null) {
            picGameOffers = new ArrayList<>();
        }
        // A list that was null when written comes back as an empty list, not null.
        in.readList(picGameOffers, PicGameOffer.class.getClassLoader());

        if (iconGameOffers == null) {
            iconGameOffers = new ArrayList<>();
        }
        in.readList(iconGameOffers, IconGameOffer.class.getClassLoader());

    }

    public static final Creator<PullGameWallResponse> CREATOR = new Creator<PullGameWallResponse>() {

        @Override
        public PullGameWallResponse createFromParcel(Parcel source) {
            return new PullGameWallResponse(source);
        }

        @Override
        public PullGameWallResponse[] newArray(int size) {
            return new PullGameWallResponse[size];
        }
    };



    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(picGameOffers);
        dest.writeList(iconGameOffers);
    }

}
