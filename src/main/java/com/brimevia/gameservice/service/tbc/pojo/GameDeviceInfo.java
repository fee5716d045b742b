/*
 * Plain holder of device, locale and network details.
 */
package com.brimevia.gameservice.service.tbc.pojo;

public class GameDeviceInfo {

    public String AdvertiseId;
    public String DeviceId;
    public boolean IsDeviceOutOfControl;
    public String DeviceSavedUserName;
    public String CountryCode;
    public String Platform;
    public String DeviceModel;
    public String LocalizedModel;
    public String OSTypeVersion;
    public String NewtworkConfig;
    public String Carrier;
    public int TimeZone;

}
