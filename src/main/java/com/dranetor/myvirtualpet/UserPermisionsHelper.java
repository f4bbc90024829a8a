/*
 * Drives Android runtime-permission requests for external-storage writing and audio recording,
 * selected by request codes 2000 and 2001. RequestUserPermission chooses between the system
 * permission dialog and one of two explanation dialogs. Those dialogs are shown on the Unity side
 * through UnityPlayer.UnitySendMessage to the object "Komunikacija". A flag in the default
 * SharedPreferences remembers, per request code, that the user refused at least once. The Pozovi*
 * and GoToSettings* methods are follow-up actions that open the system dialog directly or the
 * app's settings page, all through the Activity given to the constructor.
 */
package com.dranetor.myvirtualpet;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class UserPermisionsHelper {

    /**
     * Marks a request code that maps to no permission; both lookups stop early when it remains.
     */
    private final String userPermissionNotFound = "USER_PERMISSION_NOT_FOUND";

    /**
     * Also passed as the request code to requestPermissions and startActivityForResult, so the
     * activity's result callbacks receive these values.
     */
    public  static final int sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST = 2000;
    public  static final int sPERMISSIONS_MICROPHONE_REQUEST_CONST = 2001;

    /**
     * Only stored and returned through the accessors below.
     */
    boolean explanationDialogShown = false;
    SharedPreferences sp;

    /**
     * Joined with the request code to form a per-permission key, e.g. code 2000 gives the prefix
     * followed by "2000".
     */
    private String SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX = "SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX";

    private Activity activityInstance;

    public UserPermisionsHelper(Activity myActivity)
    {
        activityInstance=myActivity;
        sp = PreferenceManager.getDefaultSharedPreferences(activityInstance);
    }

    public boolean isExplanationDialogShown() {
        return explanationDialogShown;
    }

    public void setExplanationDialogShown(boolean explanationDialogShown) {
        this.explanationDialogShown = explanationDialogShown;
    }

    /**
     * Returns false both for an unknown code and for a denied permission, so callers cannot tell
     * the two apart.
     */
    public boolean CheckIfUserPermmisionGranted(int permissionRequestCode) {

        String userPermission = userPermissionNotFound;

        if (permissionRequestCode == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST) {
            userPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        } else if (permissionRequestCode == sPERMISSIONS_MICROPHONE_REQUEST_CONST) {
            userPermission = Manifest.permission.RECORD_AUDIO;
        }

        if (userPermission.equals(userPermissionNotFound)) {
            return false;
        }

        if (ContextCompat.checkSelfPermission(
                activityInstance,
                userPermission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }else{
            return true;
        }
    }


    public void RequestUserPermission(int permissionRequestCode)
    {
        String userPermission = userPermissionNotFound;

        if(permissionRequestCode == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)
        {
            userPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        else if(permissionRequestCode == sPERMISSIONS_MICROPHONE_REQUEST_CONST)
        {
            userPermission = Manifest.permission.RECORD_AUDIO;
        }

        if(userPermission.equals(userPermissionNotFound))
        {
            return;
        }

        // The rationale check is true after an earlier denial without "don't ask again". It is
        // false both before the first request and after "don't ask again", which is why the stored
        // flag is needed to separate the two false cases.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activityInstance, userPermission)) {

            //sacuvaj da je korisnik odbio permisiju bar jednom
            sp.edit().putBoolean(SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX + Integer.toString(permissionRequestCode), true).apply();

            ShowBackupDialogIfUserRefused(userPermission, permissionRequestCode);
        }
        else{
            // A stored refusal with no rationale now is treated as the user having blocked further
            // prompts, so the second Unity dialog is sent instead of the system one.
            if(sp.getBoolean(SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX + Integer.toString(permissionRequestCode), false))
            {
               ShowBackupDialogIfNotShownAgainChoosen(permissionRequestCode);
            }
            else{
                //popupuj sistemski dijalog da ga eksplicitno dopusti

                ShowSystemDialogForPermission(userPermission,permissionRequestCode);
            }
        }
    }

    private void ShowSystemDialogForPermission(String userPermission, int requestCode)
    {
        // The outcome arrives in the activity's onRequestPermissionsResult with this request code.
        ActivityCompat.requestPermissions(activityInstance, new String[]{userPermission}, requestCode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void ShowBackupDialogIfUserRefused(String userPermission, int requestCode)
    {
        // Sends the first explanation dialog, tagged by permission; any other code sends nothing.
        if(requestCode == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST) {
            UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziPrviDijalog", "writeExternal");
        } else if(requestCode == sPERMISSIONS_MICROPHONE_REQUEST_CONST) {
            UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziPrviDijalog", "microphone");
        }
    }

    /**
     * Goes straight to the system dialog, skipping the rationale check and the stored refusal
     * flag.
     */
    public void PozoviPermisijuExternalStorage(String arg)
    {
        Log.i("Unity","alex:  PozoviPermisijuExternalStorage");
        ShowSystemDialogForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST);
    }

    public void PozoviPermisijuMicrophone(String arg)
    {
        Log.i("Unity","alex:  PozoviPermisijuMicrophone");
        ShowSystemDialogForPermission(Manifest.permission.RECORD_AUDIO,sPERMISSIONS_MICROPHONE_REQUEST_CONST);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void ShowBackupDialogIfNotShownAgainChoosen(int requestCode)
    {
        if(requestCode == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST) {

            UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziDrugiDijalog", "writeExternal");

        } else if(requestCode == sPERMISSIONS_MICROPHONE_REQUEST_CONST) {
            UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziDrugiDijalog", "microphone");

        }
    }

    public void GoToSettingsExternalStorage(String arg)
    {
        Log.i("Unity","alex:  GoToSettingsExternalStorage");
        // Opens this app's details page in system settings through a package: URI. The request
        // code tells the activity, on return, which permission sent the user there.
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activityInstance.getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        activityInstance.startActivityForResult(myAppSettings,sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST );
    }

    /**
     * Same as the storage variant, but returns with the microphone request code.
     */
    public void GoToSettingsMicrophone(String arg)
    {
        Log.i("Unity","alex:  GoToSettingsMicrophone");
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activityInstance.getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        activityInstance.startActivityForResult(myAppSettings,sPERMISSIONS_MICROPHONE_REQUEST_CONST );
    }
}
