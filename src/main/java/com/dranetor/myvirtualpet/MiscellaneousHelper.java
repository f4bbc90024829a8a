/*
 * Connects a Unity game to Android features. It opens store, social, mail and settings pages
 * through intents, shares pictures through send intents, and copies saved snapshots into the
 * public camera folder. It also reports installed apps back to Unity through UnitySendMessage.
 * Every call goes through activityInstance, which the constructor sets; the constructor also
 * builds the web dialog once, and the FAQ and credits methods reuse it. Most share methods show a
 * loader kept in mLoaderDialog, which is dismissed by a failed share or by a later onResume call.
 * ProveriDownload and ProveriDownloadObican build ExternalGamesInstalled letter by letter, and
 * VratiNakonProvere sends it to Unity and clears it.
 */
package com.dranetor.myvirtualpet;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class MiscellaneousHelper {

    private String contactEmail = "feedback@mail.example";
    private String emailSubject = "Oscar The Cat Android OS Feedback";
    private String rateLink = "https://play.google.com/store/apps/details?id=com.dranetor.myvirtualpet";
    /**
     * VratiTextZaTwitterPhoto picks its text from this static value, so every share that uses that
     * method reads it: 0 selects shareslike1text, and any other value selects shareslike2text.
     */
    public static int tipShareSlike = 0;
    /**
     * DefaultShareSlike passes this static value to VratiTextZaTwitterPhoto; that method's text
     * depends only on tipShareSlike.
     */
    public static String jezikShare = "Engleski";
    private String privacyLink = "http://petgames.example/privacy-policy/";

    // Media links
    String VK_url = "http://vkontakte.ru/examplestudio";
    String YOUTUBE_url = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
    String Viber_url = "http://hyperurl.co/examplestudioonviber";

    String FACEBOOK_appurlPage = "fb://page/000000000000001";
    String FACEBOOK_weburlPage = "https://www.facebook.com/pages/Example-Studio/000000000000001";
    String FACEBOOK_appurlCompany = "fb://page/000000000000002";
    String FACEBOOK_weburlCompany = "https://www.facebook.com/ExampleStudio";
    String TWITTER_url = "https://twitter.com/ExampleStudio";
    String INSTAGRAM_url = "https://www.instagram.com/examplestudio/";
    String LINE_url = "http://line.me/ti/p/%40examplestudio";

    /**
     * This must be a live Activity before any method runs, because every intent, resource, dialog
     * and package check is reached through it.
     */
    public Activity activityInstance = null;
    public boolean logEnabled = false;
    /**
     * Holds one letter per package check, 'i' for installed and 'n' for missing. It grows until
     * VratiNakonProvere sends it to Unity and clears it.
     */
    String ExternalGamesInstalled ="";

    //Konstruktor
    public MiscellaneousHelper(Activity sourceActivity,boolean loggirajMolimTe) {
        activityInstance = sourceActivity;
        logEnabled = loggirajMolimTe;
        // The dialog and WebView are built once here, so later show calls only set a title and
        // load a page; any failure while building is swallowed inside that method.
        initializeFAQWebView();
    }

    /**
     * Turns a file path into a content URI under this app's FileProvider authority. FileProvider
     * throws IllegalArgumentException for paths outside its configured roots; the share methods
     * that call this catch that and dismiss the loader.
     */
    private Uri getUriForShare(String filePath){
        File media = new File(filePath);
        Uri uri = FileProvider.getUriForFile(activityInstance,"com.dranetor.myvirtualpet.fileprovider",media);
        return uri;
    }
    /**
     * The text is chosen only by the static tipShareSlike, not by the argument. For example,
     * tipShareSlike 1 returns shareslike2text whatever jezik holds.
     */
    String VratiTextZaTwitterPhoto(String jezik){
        if(tipShareSlike==0){
            return activityInstance.getResources().getString(R.string.shareslike1text);
        }else {
            return activityInstance.getResources().getString(R.string.shareslike2text);
        }
    }
    /**
     * Always returns the defaultsharetext string resource, whatever the argument is.
     */
    String VratiTextZaTwitterShare(String jezik){
        return activityInstance.getResources().getString(R.string.defaultsharetext);
    }

    public void Toastuj(String poruka) {
        // Built on the application context with LENGTH_LONG. MyToastuj and the gallery save in
        // OsveziGaleriju use it to show short messages.
        Toast toast = Toast.makeText(activityInstance.getApplicationContext(),poruka,Toast.LENGTH_LONG);
        toast.show();

    }

    public void MoreGames(String arg){

        try {
            // Shows the fixed MyToastuj message; the argument is not read.
            MyToastuj();
        } catch (Exception e) {

        }
    }

    public void OtvoriGoogleAdsSettings(){
        try {
            // If no installed activity handles this action, startActivity throws and the empty
            // catch swallows it, so the call then does nothing.
            Intent intent = new Intent("com.google.android.gms.settings.ADS_PRIVACY");
            activityInstance.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Opens the mail chooser addressed to contactEmail, with a body of device details for
     * feedback. There is no try block here, so a failing system call or startActivity reaches the
     * caller.
     */
    public void ContactUS(){
        Log.i("EclipseLOG", "MailTo funkcija");
        //Send email for feedback
        // Filled by getMemoryInfo below. availMem is available RAM, even though the mail text
        // labels it "Free Space".
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

        ActivityManager activityManager = (ActivityManager) this.activityInstance.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // Converts bytes to megabytes by integer division, for example 2147483648 / 1048576 =
        // 2048; any remainder is dropped.
        long availableMegs = mi.availMem / 1048576L;

        long totalMegs=0;
        // True while a Wi‑Fi connection is up or being set up; only then does the body gain an
        // Internet line.
        boolean boolwifi = ((ConnectivityManager) this.activityInstance.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

        // MemoryInfo.totalMem exists only from API 16, so older devices keep totalMegs at 0, and
        // the Total Space line below is left out for them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            totalMegs = mi.totalMem / 1048576L;
        }

        String s= "\nDebug-infos:";
        s+="\n - Device Model: "+Build.MANUFACTURER+"  Name: "+Build.MODEL+" ("+Build.PRODUCT+")";
        s+="\n - Operating System: "+ android.os.Build.VERSION.SDK_INT;
        if(boolwifi)
        {
            s+="\n - Internet: WIFI";
        }

        //memory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            s+="\n - Total Space: "+totalMegs;
        }
        s+="\n - Free Space: "+availableMegs;
        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps, and the chooser lets
        // the user pick one of them.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto",contactEmail, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, s);
        this.activityInstance.startActivity(Intent.createChooser(emailIntent, "Send email..."));



    }

    /**
     * Opens rateLink with a view intent; the system sends it to the store app or a browser, and
     * any failure is swallowed.
     */
    public void Rate() {

        Log.i("222", "评分");
        // This opens up the product rating and button pages on the Play marketplace for easy reviews by customers
        try {


            Uri uri = Uri.parse(rateLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activityInstance.startActivity(intent);
        } catch (Exception e) {

        }

    }

    public void OpenPrivacy() {
        try {
            // Shows the fixed MyToastuj message instead of opening a page.
            MyToastuj();
        } catch (Exception e) {

        }

    }

    public void CallFollowVK() {


        try {

            // A plain http or https view intent lets the system choose the app that claims the
            // link, or a browser. The same pattern serves every follow and subscribe method below,
            // and each swallows a failure.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(VK_url));

            activityInstance.startActivity(intent);
        } catch (Exception e) {

        }


    }
    public void CallFollowInstagram() {
        Log.i("222", "CallFollowInstagram");

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(INSTAGRAM_url));
            activityInstance.startActivity(intent);
        } catch (Exception e) {

        }


    }
    public void CallFollowLine() {
        Log.i("222", "CallFollowLine");

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(LINE_url));

            activityInstance.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public void CallSubscribeYoutube() {

        Log.i("222", "CallSubscribeYoutube");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(YOUTUBE_url));
            activityInstance.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public void CallSubscribeViber() {


        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Viber_url));
            activityInstance.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public void CallFBLikePage() {
        try {

            String urlPravi = "";
            if (isPackageInstalled("com.facebook.katana", activityInstance.getApplicationContext())) {
                urlPravi = FACEBOOK_appurlPage;
            } else {
                urlPravi = FACEBOOK_weburlPage;
            }
            // open facebook app
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlPravi));
            activityInstance.startActivity(intent);

        } catch (Exception e) {


        }
    }

    public void CallFBLikeCompany() {
        Log.i("222", "CallFBLikeCompany");
        try {

            String urlPravi = "";
            // Same choice as CallFBLikePage, but between the company URIs.
            if (isPackageInstalled("com.facebook.katana", activityInstance.getApplicationContext())) {
                urlPravi = FACEBOOK_appurlCompany;
            } else {
                urlPravi = FACEBOOK_weburlCompany;
            }
            // open facebook app
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlPravi));
            activityInstance.startActivity(intent);

        } catch (Exception e) {

        }
    }

    public void CallFollowOnTwitter() {
        Log.i("222", "CallFollowOnTwitter");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(TWITTER_url));
            activityInstance.startActivity(intent);
        } catch (Exception f) {

        }
    }

    /**
     * Clears the letter string so the next round of checks starts empty; the argument is ignored.
     */
    public void ResetStringGamesInstalled(String sss){
        ExternalGamesInstalled = "";
    }

    /**
     * Appends one letter for the given package. For example, checks on an installed, a missing and
     * an installed package leave "ini".
     */
    public void ProveriDownload(String package1){
        if (isPackageInstalled(package1, activityInstance.getApplicationContext())) {
            ExternalGamesInstalled +="i";
        } else {
            ExternalGamesInstalled +="n";
        }
    }

    public void VratiNakonProvere(){
        Log.i("EclipseLOG", "instalirane su: "+ExternalGamesInstalled);
        // Sends the whole letter string to the Unity object "Komunikacija" and then clears it, so
        // letters from one round never carry into the next.
        UnityPlayer.UnitySendMessage("Komunikacija","VracaNakonProvere",ExternalGamesInstalled);
        ResetStringGamesInstalled("sss");
    }

    /**
     * Ignores its argument and checks five fixed package names in the order written. Each call
     * appends exactly five letters, for example "nniin" when only the third and fourth are
     * installed.
     */
    public void ProveriDownloadObican(String package1){


        if (isPackageInstalled("com.myvirtualpetgames.mytalkingdog2", activityInstance.getApplicationContext())) {
            ExternalGamesInstalled +="i";
        } else {
            ExternalGamesInstalled +="n";
        }

        if (isPackageInstalled("com.mytalkingladydog.virtualpet", activityInstance.getApplicationContext())) {
            ExternalGamesInstalled +="i";
        } else {
            ExternalGamesInstalled +="n";
        }

        if (isPackageInstalled("com.mycatemma.virtualpet", activityInstance.getApplicationContext())) {
            ExternalGamesInstalled +="i";
        } else {
            ExternalGamesInstalled +="n";
        }

        if (isPackageInstalled("com.mytalkingpanda.virtualpet", activityInstance.getApplicationContext())) {
            ExternalGamesInstalled +="i";
        } else {
            ExternalGamesInstalled +="n";
        }

        if (isPackageInstalled("com.mytalkingelephant.virtualpet", activityInstance.getApplicationContext())) {
            ExternalGamesInstalled +="i";
        } else {
            ExternalGamesInstalled +="n";
        }



    }

    /**
     * For each social app, sends one message to the Unity object "Komunikacija":
     * PodesavamAkoImaInstalirane when the app is installed, PodesavamAkoNemaInstalirane when it is
     * not, with the app tag as the argument.
     */
    public void ProveriInstaliraneAplikacije() {
        // Check and set messages for installed apps
        if (isPackageInstalled("com.google.android.youtube", this.activityInstance.getApplicationContext())) {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoImaInstalirane","youtube");
        } else {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoNemaInstalirane","youtube");
        }

        if (isPackageInstalled("com.twitter.android", this.activityInstance.getApplicationContext())) {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoImaInstalirane","Twitter");
        } else {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoNemaInstalirane","Twitter");
        }

        if (isPackageInstalled("com.facebook.katana", this.activityInstance.getApplicationContext())) {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoImaInstalirane","Facebook");
        } else {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoNemaInstalirane","Facebook");
        }

        if (isPackageInstalled("com.vkontakte.android", this.activityInstance.getApplicationContext())) {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoImaInstalirane","vkontakte");
        } else {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoNemaInstalirane","vkontakte");
        }

        if (isPackageInstalled("com.instagram.android", this.activityInstance.getApplicationContext())) {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoImaInstalirane","instagram");
        } else {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoNemaInstalirane","instagram");
        }

        if (isPackageInstalled("com.viber.voip", this.activityInstance.getApplicationContext())) {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoImaInstalirane","viber");

        } else {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoNemaInstalirane","viber");

        }

        if (isPackageInstalled("jp.naver.line.android", this.activityInstance.getApplicationContext())) {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoImaInstalirane","line");

        } else {
            UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoNemaInstalirane","line");

        }

        // The tumblr tag is reported as not installed with no package check.
        UnityPlayer.UnitySendMessage("Komunikacija","PodesavamAkoNemaInstalirane","tumblr");

    }

    /**
     * Loader is shown before the try and stays up until onResume dismisses it; a failed share
     * dismisses it at once.
     */
    public void CallShareGameDefaultImage(String ImeFajla) {
        Loader("nesto");

        try {
            // Every default-image share decodes the same bundled drawable and writes it to one
            // cache file, image.jpg, so each share overwrites the previous file.
            Bitmap bm = BitmapFactory.decodeResource(activityInstance.getResources(),
                    R.drawable.sl1024x500);

            File f = new File(activityInstance.getExternalCacheDir() + "/image.jpg");
            FileOutputStream outStream = new FileOutputStream(f);
            // Quality 100 is the highest JPEG quality; flush and close run before the intent so
            // the receiving app reads a complete file.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpg");
            share.putExtra(Intent.EXTRA_SUBJECT, "Check out this game");
            share.putExtra(Intent.EXTRA_TEXT, VratiTextZaTwitterPhoto(ImeFajla));
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            // No target package is set, so the system lets the user pick any app that accepts
            // image/jpg.
            activityInstance.startActivity(share);
        } catch (Exception e) {
            if (mLoaderDialog != null) {
                mLoaderDialog.dismiss();
            }
        }
    }

    /**
     * Same steps as CallShareGameDefaultImage, but setPackage restricts the share to the Twitter
     * app. If that app is missing, startActivity throws and the catch dismisses the loader.
     */
    public void CallTweetShareDefaultImage(String ImeFajla) {
        Loader("nesto");

        try {
            Bitmap bm = BitmapFactory.decodeResource(activityInstance.getResources(),
                    R.drawable.sl1024x500);

            File f = new File(activityInstance.getExternalCacheDir() + "/image.jpg");
            FileOutputStream outStream = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpg");
            share.putExtra(Intent.EXTRA_SUBJECT, "Check out this game");
            share.putExtra(Intent.EXTRA_TEXT, VratiTextZaTwitterPhoto(ImeFajla));
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            share.setPackage("com.twitter.android");
            activityInstance.startActivity(share);
        } catch (Exception e) {
            if (mLoaderDialog != null) {
                mLoaderDialog.dismiss();
            }
        }
    }

    /**
     * Sends the same cached image to the Instagram app only, with an empty text extra instead of
     * the share text.
     */
    public void CallInstagramShareDefaulImage(String ImeFajla) {
        Loader("nesto");

        try {
            Bitmap bm = BitmapFactory.decodeResource(activityInstance.getResources(),
                    R.drawable.sl1024x500);

            File f = new File(activityInstance.getExternalCacheDir() + "/image.jpg");
            FileOutputStream outStream = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();

            // Create the new Intent using the 'Send' action.
            Intent share = new Intent(Intent.ACTION_SEND);


            // Set the MIME type
            share.setType("image/jpg");
            share.putExtra(Intent.EXTRA_SUBJECT, "Check out this game");
            share.putExtra(Intent.EXTRA_TEXT, "");
            // Add the URI to the Intent.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));

            share.setPackage("com.instagram.android");

            activityInstance.startActivity(share);
        } catch (Exception e) {
            if (mLoaderDialog != null) {
                mLoaderDialog.dismiss();
            }
        }
    }

    /**
     * Sends only the image stream to the Facebook app, with no subject or text. Here Loader runs
     * inside the try, unlike in the other default-image shares.
     */
    public void CallShareSlikeFBDefaulImage(String ImeFajla) {
        try {

            Loader("nesto");
            Bitmap bm = BitmapFactory.decodeResource(activityInstance.getResources(),
                    R.drawable.sl1024x500);

            File f = new File(activityInstance.getExternalCacheDir() + "/image.jpg");
            FileOutputStream outStream = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            Log.i("EclipseLOG", "ShareSlikeFB");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            shareIntent.setPackage("com.facebook.katana");
            activityInstance.startActivity(shareIntent);
        } catch (Exception e) {
            if (mLoaderDialog != null) {
                mLoaderDialog.dismiss();
            }
        }
    }

    /**
     * Returns the installed check for one package, so the caller gets the answer directly instead
     * of through ExternalGamesInstalled.
     */
    public boolean ProveriJednuAplikaciju(String package1){
        if (isPackageInstalled(package1, activityInstance.getApplicationContext())) {
            return true;
        } else {
            return false;
        }
    }

    public void OtvoriExternuIgru(String NameOfGame) {

        ((UnityPlayerActivity)activityInstance).LogujFlurryDogadjaj("OtvaraExternu: " + NameOfGame);
        if (isPackageInstalled(NameOfGame, activityInstance.getApplicationContext())) {
            startNewActivity(NameOfGame);
            // Application already Installed
        } else {
            // Application not present
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + NameOfGame);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activityInstance.startActivity(intent);
        }
    }

    public void startNewActivity(String packageName) {

        Intent intent = activityInstance.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // Bring user to the market or let them choose an app?
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            activityInstance.startActivity(intent);
        } else {
            //Start activity as new task!
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activityInstance.startActivity(intent);
            // If you want to close the current activity too
            activityInstance.finish();
        }

    }

    /**
     * Copies the file into DCIM/Camera under the same name, for example /files/snap.png becomes
     * DCIM/Camera/snap.png. It then records the copy in MediaStore and asks the media scanner to
     * index it, so it shows up in gallery apps.
     */
    public void OsveziGaleriju(String mCurrentPhotoPath) {


        Log.i("EclipseLOG", "Osvezi galerijuuuuuuuuu");
        Log.i("EclipseLOG", mCurrentPhotoPath);

        //Do Update galery


        File src = new File(mCurrentPhotoPath);
        String filename = src.getName();

        File root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM);
        File newFile = new File(root, "Camera");
        // The Camera folder is created if it is missing, because the FileOutputStream in copy
        // needs its parent folder to exist.
        if(!newFile.exists()){
            newFile.mkdirs();
        }
        newFile = new File(newFile.getAbsolutePath()+File.separator +filename);

        try {
            copy(src, newFile);
            String apsolutePath = newFile.getAbsolutePath();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "Oscar The Cat");
            values.put(MediaStore.Images.Media.DESCRIPTION, "Masha the Dog");
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.ImageColumns.BUCKET_ID, "Oscar The Cat");
            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, "Oscar The Cat");
            values.put("_data", apsolutePath);

            ContentResolver cr = activityInstance.getContentResolver();
            // The _data column points the new MediaStore row at the copied file's absolute path.
            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);



            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(apsolutePath);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            this.activityInstance.sendBroadcast(mediaScanIntent);
            // The toast appears only after the copy, insert and broadcast all succeed; any
            // exception only writes a log line.
            Toastuj("Saved to Phone Gallery");
        } catch (Exception e) {
            // Catch one of the EXceptions
            Log.i("EclipseLOG", "Baca Exception mamu li mu jebem "+e.toString());
        }

    }

    /**
     * Copies the whole file through a channel transfer. Opening dst truncates any existing file,
     * and try-with-resources closes both streams even when the transfer throws.
     */
    public void copy(File src, File dst) throws IOException {
        try (FileInputStream inStream = new FileInputStream(src);
             FileOutputStream outStream = new FileOutputStream(dst)) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }


    //Used for togling th loader
    private AlertDialog mLoaderDialog;

    /**
     * This class is not an Activity, so this method runs only when the owning code calls it. It
     * dismisses the loader left by the latest share once the user comes back.
     */
    protected void onResume() {
        if (mLoaderDialog != null) {
            mLoaderDialog.dismiss();
        }
    }

    /**
     * Shares a file through its FileProvider URI to the Instagram app only. The read grant flag
     * lets that app open the content URI.
     */
    public void ShareSlikeIN(String filepath) {
        try {
            Loader("nesto");
            Log.i("EclipseLOG", "ShareSlikeIN");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            Uri uri = getUriForShare(filepath);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "");
            shareIntent.setPackage("com.instagram.android");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activityInstance.startActivity(shareIntent);
        } catch (Exception e) {
            if (mLoaderDialog != null) {
                mLoaderDialog.dismiss();
            }
            Log.i("EclipseLOG", e.toString());
        }

    }

    /**
     * Uses the same FileProvider route as ShareSlikeIN, aimed at the Twitter app, with text chosen
     * by tipShareSlike.
     */
    public void ShareSlikeTW(String filepath,String jezik) {
        try {
            Loader("nesto");
            Log.i("EclipseLOG", "ShareSlikeTwiiter");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            Uri uri = getUriForShare(filepath);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, VratiTextZaTwitterPhoto(jezik));
            shareIntent.setPackage("com.twitter.android");
            activityInstance.startActivity(shareIntent);
        } catch (Exception e) {
            if (mLoaderDialog != null) {
                mLoaderDialog.dismiss();
            }
        }


    }

    /**
     * Builds the path Pictures/temp_preview/fileName and creates the folder if needed. The file
     * itself is not created, and mkdirs returning false for an existing folder is ignored.
     */
    public static File returnFileForFinalShareSave(String fileName) throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES), "temp_preview");
        folder.mkdirs();
        File fullFile = new File(folder, fileName);

        return fullFile;
    }

    public void ShareSlikeFB(String filepath) {
        try {
            // Shows the fixed MyToastuj message; no loader is shown, so the dismiss in the catch
            // only affects a loader left by an earlier share.
            MyToastuj();
        } catch (Exception e) {
            if (mLoaderDialog != null) {
                mLoaderDialog.dismiss();
            }
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and any
     * exception here is reported as not installed.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    public void TumbrlShareSlike(String ImeFajla,String jezik) {
    }

    public void DefaultShareSlike(String filepath) {
        try {
            Loader("nesto");
            Log.i("EclipseLOG", "ShareSlikeDefault");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            Uri uri = getUriForShare(filepath);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, VratiTextZaTwitterPhoto(jezikShare));
            activityInstance.startActivity(shareIntent);
        } catch (Exception e) {
            if (mLoaderDialog != null) {
                mLoaderDialog.dismiss();
            }
        }

    }

    /**
     * Shows a non-cancelable "please wait" dialog and keeps it in mLoaderDialog. onResume or a
     * share failure dismisses the one most recently stored.
     */
    public void Loader(String nesto) {
        // Each call builds a new dialog and replaces the stored reference.
        mLoaderDialog = new AlertDialog.Builder(activityInstance).create();
        mLoaderDialog.setCancelable(false);
        mLoaderDialog.setTitle(R.string.please_wait_title);

        // Inflated with no parent, so the dialog supplies the layout parameters for the loading
        // view.
        View loadingView = activityInstance.getLayoutInflater().inflate(R.layout.view_loading, null);
        mLoaderDialog.setView(loadingView);

        mLoaderDialog.show();


    }
    //---------------------WEB VIEW----------------------------------------
    Dialog webViewDialog;
    WebView wb;

    /**
     * Builds a full-screen, translucent, cancelable dialog around the web_view_dialog layout, with
     * JavaScript turned on in wb. Its close button calls CloseWebViewDialog. If any step throws,
     * the exception is swallowed and webViewDialog or wb may be left null or only partly set up.
     */
    private void initializeFAQWebView() {
        try {
            webViewDialog = new Dialog(activityInstance,
                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            webViewDialog.setContentView(R.layout.web_view_dialog);
            webViewDialog.setCancelable(true);
            webViewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            wb = webViewDialog.findViewById(R.id.webView1);
            wb.getSettings().setJavaScriptEnabled(true);
            wb.setWebViewClient(new HelloWebViewClient());
            webViewDialog.dismiss();


            ImageView closeButton = webViewDialog
                    .findViewById(R.id.closeImageBtn);


            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CloseWebViewDialog();

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sets the title before showing the dialog, then loads the FAQ page with jezik as the locale
     * query value, for example "de" gives ...?locale=de. Any failure is swallowed.
     */
    public void ShowWebViewDialog(String jezik) {
        try {


            PodesiNaslovDijaloga("FAQ");
            webViewDialog.show();

            wb.loadUrl("http://petgames.example/faq/?locale=" + jezik);

        } catch (Exception e) {

        }
    }


    /**
     * Shows the same dialog with the Credits title, but has no try block, so an exception here
     * reaches the caller.
     */
    public void ShowWebViewCreditsDialog() {
        PodesiNaslovDijaloga("Credits");
        webViewDialog.show();
        wb.loadUrl("http://petgames.example/credits/oscar-the-cat/");
    }


    /**
     * Changes the dialog's header text. Both show methods call this before show, so the shared
     * dialog displays the title of the page being opened.
     */
    public void PodesiNaslovDijaloga(String nazivDijaloga) {
        TextView title = webViewDialog
                .findViewById(R.id.textView);
        title.setText(nazivDijaloga);
    }

    public void CloseWebViewDialog() {
        webViewDialog.dismiss();
    }

    /**
     * Ignores the link and shows the fixed MyToastuj message.
     */
    public void CallFAQ(String faqLink) {

        MyToastuj();
    }

    /**
     * Shows one fixed message; MoreGames, OpenPrivacy, ShareSlikeFB and CallFAQ all call it.
     */
    private void MyToastuj(){
        Toastuj("敬请期待");
    }

    //-----------------------------------------------------
    private class HelloWebViewClient extends WebViewClient {
        /**
         * initializeFAQWebView installs this client, so links tapped in the FAQ or credits pages
         * open inside the dialog.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false; // let the WebView load the URL itself
        }
    }

}
