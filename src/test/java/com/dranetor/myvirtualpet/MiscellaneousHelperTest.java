/*
 * Robolectric tests drive the MiscellaneousHelper that UnityPlayerActivity creates and check what
 * it hands to Android: started intents, dialogs, toasts, files on emulated storage, and messages
 * to Unity scripts. Those messages show up in the log under the tag Unity, as lines starting with
 * "UnitySendMessage ". Each test builds a fresh activity and clears the log, then reads results
 * back through the small helpers below, so every assertion sees only what its own calls produced.
 * The static share-type switch is reset after each test because static state outlives one test in
 * the sandbox.
 */
package com.dranetor.myvirtualpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiscellaneousHelperTest {
    private UnityPlayerActivity activity;
    private MiscellaneousHelper helper;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the helper already exists when the test
        // begins; clearing the log afterwards drops any Unity messages sent during start-up.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        helper = activity.miscellaneousHelper;
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        // tipShareSlike is static, so without this reset a value set by one test would carry into
        // the next.
        MiscellaneousHelper.tipShareSlike = 0;
    }

    /**
     * Registers a bare package with the shadow package manager, which is enough for the
     * installed-app checks to see it.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Pops the most recently started intent, or returns null when none is left; later calls walk
     * back through earlier starts.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Turns each Unity log line into "Object.Method(argument)" by cutting the fixed prefix; every
     * line under this tag is taken to carry that prefix.
     */
    private List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg.substring("UnitySendMessage ".length()));
        }
        return messages;
    }

    @Test
    public void linksOpenTheirPages() {
        // Rate opens the web store page for this game's own package.
        helper.Rate();
        assertEquals("https://play.google.com/store/apps/details?id=com.dranetor.myvirtualpet", started().getDataString());
        helper.CallFollowVK();
        helper.CallFollowInstagram();
        helper.CallFollowLine();
        helper.CallFollowOnTwitter();
        helper.CallSubscribeYoutube();
        helper.CallSubscribeViber();
        String[] pages = {helper.VK_url, helper.INSTAGRAM_url, helper.LINE_url, helper.TWITTER_url, helper.YOUTUBE_url, helper.Viber_url};
        // Starts come back newest first, so the pages are checked from the last call back to the
        // first.
        for (int i = pages.length - 1; i >= 0; i--) {
            String page = pages[i];
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(page, intent.getDataString());
        }
        // The ads settings screen is matched by its action alone, with no data.
        helper.OtvoriGoogleAdsSettings();
        assertEquals("com.google.android.gms.settings.ADS_PRIVACY", started().getAction());
    }

    @Test
    public void facebookLinksUseTheAppOnlyWhenInstalled() {
        // Without the Facebook app the page opens as a web link; once com.facebook.katana is
        // installed, both the page and the company calls switch to their app URLs.
        helper.CallFBLikePage();
        assertEquals(helper.FACEBOOK_weburlPage, started().getDataString());
        install("com.facebook.katana");
        helper.CallFBLikePage();
        assertEquals(helper.FACEBOOK_appurlPage, started().getDataString());
        helper.CallFBLikeCompany();
        assertEquals(helper.FACEBOOK_appurlCompany, started().getDataString());
    }

    @Test
    public void linkThatNothingOpensFailsQuietly() {
        // checkActivities(true) makes starting an unresolvable intent throw, so this test passes
        // only if the helper catches that failure and records no start.
        shadowOf(activity.getApplication()).checkActivities(true);
        helper.Rate();
        helper.CallFBLikeCompany();
        assertNull(started());
    }

    @Test
    public void contactMailCarriesDebugLinesAndWifiOnlyOnWifi() {
        // Memory is set to 3 GiB free of 4 GiB, and the body reports it in megabytes: 4294967296 /
        // 1048576 = 4096 total and 3221225472 / 1048576 = 3072 free.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 3221225472L;
        memory.totalMem = 4294967296L;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi network that is present but disconnected must not produce the Internet line.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        helper.ContactUS();
        // The mail is wrapped in a chooser, and the actual SENDTO intent rides in the chooser's
        // EXTRA_INTENT.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Oscar The Cat Android OS Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("\n - Operating System: 35"));
        assertTrue(body.contains("\n - Total Space: 4096\n - Free Space: 3072"));
        assertFalse(body.contains("WIFI"));

        // Switching the same Wi-Fi entry to connected adds the "Internet: WIFI" line to a freshly
        // built mail.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        helper.ContactUS();
        Intent wifiMail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(wifiMail.getStringExtra(Intent.EXTRA_TEXT).contains("\n - Internet: WIFI"));
    }

    @Test
    public void installedAppChecksReportInOrderAndReset() {
        // Only com.example.first and com.mycatemma.virtualpet are installed; the expected reply
        // has one letter per check in call order, i for installed and n for missing.
        install("com.example.first");
        install("com.mycatemma.virtualpet");
        helper.ProveriDownload("com.example.first");
        helper.ProveriDownload("com.example.second");
        helper.ProveriDownloadObican("");
        helper.VratiNakonProvere();
        // The second report is empty, which shows that each report clears the results collected so
        // far.
        helper.VratiNakonProvere();
        assertEquals("Komunikacija.VracaNakonProvere(innninn)", unityMessages().get(0));
        assertEquals("Komunikacija.VracaNakonProvere()", unityMessages().get(1));
        // ProveriJednuAplikaciju answers with a return value instead of a Unity message.
        assertTrue(helper.ProveriJednuAplikaciju("com.example.first"));
        assertFalse(helper.ProveriJednuAplikaciju("com.example.second"));
    }

    @Test
    public void installedAppsMessagesWithTumblrAlwaysMissing() {
        // Eight messages come out, one per checked app in a fixed order: YouTube first as missing,
        // Twitter and Line as installed, and Tumblr last as missing.
        install("com.twitter.android");
        install("jp.naver.line.android");
        helper.ProveriInstaliraneAplikacije();
        List<String> messages = unityMessages();
        assertEquals(8, messages.size());
        assertEquals("Komunikacija.PodesavamAkoNemaInstalirane(youtube)", messages.get(0));
        assertEquals("Komunikacija.PodesavamAkoImaInstalirane(Twitter)", messages.get(1));
        assertEquals("Komunikacija.PodesavamAkoImaInstalirane(line)", messages.get(6));
        assertEquals("Komunikacija.PodesavamAkoNemaInstalirane(tumblr)", messages.get(7));
    }

    @Test
    public void defaultImageSharesWriteTheImageAndPickTheirTextAndAFailedShareClosesTheLoader() {
        // A share first shows a loader dialog and writes the default image to image.jpg in the
        // external cache dir before starting ACTION_SEND; the general share names no package, so
        // the user picks the target.
        helper.CallShareGameDefaultImage("");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        File image = new File(activity.getExternalCacheDir(), "image.jpg");
        assertTrue(image.length() > 0);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Look at my virtual pet!", share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(share.getPackage());

        // Setting tipShareSlike to 1 switches the share text to the new-look line, while the
        // Twitter, Instagram and Facebook variants each pin their app's package.
        MiscellaneousHelper.tipShareSlike = 1;
        helper.CallTweetShareDefaultImage("");
        share = started();
        assertEquals("My virtual pet has a new look!", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.twitter.android", share.getPackage());
        helper.CallInstagramShareDefaulImage("");
        assertEquals("com.instagram.android", started().getPackage());
        helper.CallShareSlikeFBDefaulImage("");
        assertEquals("com.facebook.katana", started().getPackage());

        // Once starts fail, each of the four shares must close its own loader, and none of them
        // records a start.
        shadowOf(activity.getApplication()).checkActivities(true);
        helper.CallShareGameDefaultImage("");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        helper.CallTweetShareDefaultImage("");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        helper.CallInstagramShareDefaulImage("");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        helper.CallShareSlikeFBDefaulImage("");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(started());
    }

    @Test
    public void screenshotSharesUseTheFileProviderAndAFailedShareClosesTheLoader() {
        // The screenshot lies under getExternalFilesDir, which the file provider exposes under the
        // external_files segment of the content URI.
        String shot = activity.getExternalFilesDir(null) + "/shot.png";
        helper.ShareSlikeIN(shot);
        Intent share = started();
        assertEquals("com.instagram.android", share.getPackage());
        assertEquals("content://com.dranetor.myvirtualpet.fileprovider/external_files/shot.png",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        helper.ShareSlikeTW(shot, "");
        assertEquals("com.twitter.android", started().getPackage());
        helper.DefaultShareSlike(shot);
        assertNull(started().getPackage());

        // A path outside the provider's roots gets no content URI, so the share is dropped and its
        // loader closed.
        helper.ShareSlikeTW("/nowhere/shot.png", "");
        assertNull(started());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        helper.DefaultShareSlike("/nowhere/shot.png");
        assertNull(started());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void galleryCopiesIntoCameraFolder() throws Exception {
        // A three-byte file is enough to prove a byte-for-byte copy into DCIM/Camera under the
        // same name.
        File shot = new File(activity.getExternalFilesDir(null), "pet.png");
        FileOutputStream out = new FileOutputStream(shot);
        out.write(new byte[]{1, 2, 3});
        out.close();
        helper.OsveziGaleriju(shot.getAbsolutePath());
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/pet.png");
        assertEquals(3, copy.length());

        // The preview target is Pictures/temp_preview/<name>, and asking for it also creates that
        // folder.
        File preview = MiscellaneousHelper.returnFileForFinalShareSave("a.png");
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp_preview/a.png"), preview);
        assertTrue(preview.getParentFile().isDirectory());
    }

    @Test
    public void webDialogsShowTheirPagesAndClose() {
        // The argument becomes the locale query parameter of the FAQ page.
        helper.ShowWebViewDialog("sr");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("FAQ", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        WebView web = dialog.findViewById(R.id.webView1);
        assertEquals("http://petgames.example/faq/?locale=sr", shadowOf(web).getLastLoadedUrl());
        // Returning false from shouldOverrideUrlLoading keeps followed links inside the dialog's
        // WebView.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://petgames.example/faq/more"));
        dialog.findViewById(R.id.closeImageBtn).performClick();
        assertFalse(dialog.isShowing());

        // The credits call reuses the same dialog and WebView, so the references taken for the FAQ
        // check are still the ones to inspect.
        helper.ShowWebViewCreditsDialog();
        assertEquals("Credits", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        assertEquals("http://petgames.example/credits/oscar-the-cat/", shadowOf(web).getLastLoadedUrl());
        // CloseWebViewDialog closes the dialog just as the close button did.
        helper.CloseWebViewDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void placeholdersToastComingSoon() {
        // MoreGames shows a fixed notice toast instead of opening anything, while Toastuj shows
        // whatever text it is given.
        helper.MoreGames("");
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        helper.Toastuj("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // OpenPrivacy, ShareSlikeFB and CallFAQ each add one toast, for five in total.
        helper.OpenPrivacy();
        helper.ShareSlikeFB("");
        helper.CallFAQ("");
        assertEquals(5, ShadowToast.shownToastCount());
    }
}
