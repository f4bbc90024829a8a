/*
 * Posts a status-bar notification each time this broadcast arrives, built from the extras on the
 * incoming intent. onReceive first creates a high-importance channel with the app's own sound on
 * Android O and later. It then picks a big picture from the notification ID, cancels any earlier
 * notification with that ID and URL-decodes the subject text. Finally it posts a notification
 * whose tap opens UnityPlayerActivity with the ID attached. The NotificationManager field is
 * assigned at the start of onReceive, and izbrisiNotifikaciju depends on that assignment.
 */
package com.dranetor.myvirtualpet;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.net.URLDecoder;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Extra keys for the incoming intent; onReceive reads only ID_KEY and SUBJECT_KEY, and the
     * title always comes from app_name.
     */
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String BODY_KEY = "body_key";
    public static final String SUBJECT_KEY = "subject_key";
    public static final String ID_KEY = "id";

    /**
     * Reassigned on every onReceive call; izbrisiNotifikaciju throws NullPointerException if
     * called before it is set.
     */
    NotificationManager NM;

    @Override
    public void onReceive(final Context context, Intent intent) {
        NM =  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        try{
            // Channels exist only from API 26; the ID "oscar_default" must match the one given to
            // the builder and setChannelId below, and re-creating an existing channel keeps the
            // importance and sound it was first created with.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel mChannel = new NotificationChannel("oscar_default", "oscar_default", NotificationManager.IMPORTANCE_HIGH);
                // On O and later the channel's sound is what plays, while the builder's setSound
                // below covers older versions.
                mChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification), android.app.Notification.AUDIO_ATTRIBUTES_DEFAULT);

                NM.createNotificationChannel(mChannel);
            }
        } catch (Exception e){
            Log.i("Unity","greska pri kreiranju notification kanala " );
        }

        Bitmap slika = null;
        boolean saSlikom = false;
        // A missing extra gives 116, which matches no branch below, so that notification gets no
        // big-picture style.
        int idnotif = intent.getIntExtra(ID_KEY, 116);
        // Default picture so slika is never null; it is shown only if a branch below sets
        // saSlikom.
        slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.miniigrice);

        // slika za prosireni prikaz zavisi od ID-a notifikacije
        try{
            // Each listed ID sets saSlikom and decodes its own picture; IDs not listed, such as
            // 114, 116 or 117, keep the plain one-line style. IDs 103 and 113 reuse the default
            // picture.
            if(idnotif == 101 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.usamljen);
            }
            else if(idnotif ==  102 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.usamljen);
            }
            else if(idnotif ==  103 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.miniigrice);
            }
            else if(idnotif ==  104 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.gladna);
            }
            else if(idnotif ==  105 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.pospan);
            }
            else if(idnotif ==  106 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.kadseprobudi);
            }
            else if(idnotif ==  107 )
            {
                saSlikom = true;

                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.specialoffer);
            }
            else if(idnotif ==  108 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.newitemunlocked);
            }
            else if(idnotif ==  109 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.pranjezuba);
            }
            else if(idnotif ==  110 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.coloringbook);
            }
            else if(idnotif ==  111 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.piskanje);
            }
            else if(idnotif ==  112 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.kupanje2);
            }
            else if(idnotif ==  113 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.miniigrice);
            }
            else if(idnotif ==  118 )
            {
                saSlikom = true;
                slika = BitmapFactory.decodeResource(context.getResources(), R.drawable.spinthewheeloffortune);
            }
        } catch (Exception e )
        {
        }

        // Removes an earlier notification with the same ID before the new one is posted.
        izbrisiNotifikaciju(idnotif);
        final String SUBJECT = intent.getStringExtra(SUBJECT_KEY);

        String SUBJECTFINAL = SUBJECT;

        // Decodes URL encoding as UTF-8, e.g. "Pet+is%20hungry" becomes "Pet is hungry"; if
        // decoding throws, the raw extra is kept.
        try{
            SUBJECTFINAL = URLDecoder.decode(SUBJECT, "UTF-8");
        } catch (Exception e)
        {
        }

        Log.i("datumlog","Prikazujem notifikaciju "+ SUBJECTFINAL);
        Intent notifintent = new Intent(context, UnityPlayerActivity.class);

        // The opened activity can read which notification launched it from this extra.
        notifintent.putExtra("notifikacija_id",idnotif);

        // Using the ID as request code gives each ID its own PendingIntent; FLAG_UPDATE_CURRENT
        // refreshes the extras of a matching one, and FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pending = PendingIntent.getActivity(context,idnotif,notifintent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_ONE_SHOT);

        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.large_image);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "oscar_default")
                .setLargeIcon(iconBitmap)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(SUBJECTFINAL)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification));

        // The expanded view shows the chosen picture, with the subject as summary.
        if(saSlikom)
        {
            mBuilder.setStyle( new NotificationCompat.BigPictureStyle()
                    .bigPicture(slika)
                    .setBigContentTitle(context.getResources().getString(R.string.app_name))
                    .setSummaryText(SUBJECTFINAL));
        }

        mBuilder.setSmallIcon(R.drawable.small_image);
        mBuilder.setColor(0xFFE0BE84);

        mBuilder.setChannelId("oscar_default");
        // The same ID is used for the cancel above, the PendingIntent request code and this
        // notify, so a repeat broadcast with that ID replaces the old notification.
        NM.notify(idnotif,mBuilder.build());

        Log.i("datumlog","notif_id_"+ Integer.toString(idnotif) +"_sent");

    }



    /**
     * Cancels the shown notification with this ID through the NotificationManager set in
     * onReceive.
     */
    public  void izbrisiNotifikaciju(int idNotifikacije)
    {
        NM.cancel(idNotifikacije);
    }



}
