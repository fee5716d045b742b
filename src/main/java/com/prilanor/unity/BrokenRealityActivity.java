/*
 * Unity player activity that starts crash reporting before the Unity player is created, using a
 * report id read from this activity's manifest meta-data.
 */
package com.prilanor.unity;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayerActivity;

public class BrokenRealityActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Left empty when the activity lookup fails, and crash reporting is still initialized with
        // it.
        String brokenrealityReportId = "";
        try {
            ActivityInfo ai = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            brokenrealityReportId = ai.metaData.getString("brokenreality.report.id");
        }catch (PackageManager.NameNotFoundException e) {
            Log.d("brokenRealty","unity id error!!!!  "+ e.getMessage());
        }
        Log.d("brokenRealty","unity id :" + brokenrealityReportId);
        CrashReport.initCrashReport(getApplicationContext(), brokenrealityReportId, false);

        // Called last so the crash reporter is already active while the Unity player starts up.
        super.onCreate(savedInstanceState);
    }

}
