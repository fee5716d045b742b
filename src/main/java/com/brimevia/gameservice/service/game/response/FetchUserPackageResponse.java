/*
 * Gson-mapped list of the user's packages, read from the JSON key user_package.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.GamePackage;

import java.util.List;

public class FetchUserPackageResponse {

    @SerializedName("user_package")
    public List<GamePackage> gamePackages;

}
