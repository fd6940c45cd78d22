/*
 * Plays one song from a list and moves to other songs by restarting itself with a new index.
 * onCreate reads the song index, cover image and album name from the starting intent, posts an
 * ongoing notification, starts a spinning animation and a MediaPlayer, and starts a background
 * thread that sends the playback position to a handler once a second. The handler updates the seek
 * bar and the elapsed and remaining labels, and clicks the next button when the song ends. Next
 * and previous start a fresh instance and finish this one, while back opens the album screen.
 * onDestroy nulls the shared player field to stop the polling thread, then releases the player.
 */
package com.lorrilor.testlistview.Players;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorrilor.testlistview.Albums.Album5;
import com.lorrilor.testlistview.AlbumsAdapter.AlbumAdapter1;
import com.lorrilor.testlistview.AlbumsAdapter.AlbumAdapter5;
import com.lorrilor.testlistview.R;

public class Player5 extends AppCompatActivity {
    /**
     * Index of the current song in the adapter's names and songs arrays, taken from the "position"
     * extra; next and previous pass pos plus or minus one to the new instance.
     */
    int pos=0;
    String name;
    int image;
    AlbumAdapter1 adapter;
    ImageView play, btn_next;
    SeekBar seekBar;
    TextView elapsedTimeText, remainingTimeText;
    RotateAnimation animation;
    private long mLastAnimationValue;
    /**
     * Song length in milliseconds from the player; it also sets the seek bar maximum, and the
     * handler sets it to 0 after the end-of-song trigger fires.
     */
    int totaltime;
    NotificationManager notificationManager;
    int currentPosition;
    /**
     * Volatile because the polling thread reads it in its loop condition and onDestroy writes null
     * to it on the main thread.
     */
    volatile MediaPlayer mp;
    RelativeLayout relaRotate;
    /**
     * Skip step in milliseconds for the forward and backward buttons.
     */
    private int seekForwardTime = 5000;
    private int seekBackwardTime = 5000;
    /**
     * onCreate joins these five parts in order and compares the result with the running package
     * name.
     */
    String packageNamePart1 = "com.e";
    String packageNamePart2 = "xample";
    String packageNamePart3 = ".musi";
    String packageNamePart4 = "cplaye";
    String packageNamePart5 = "r";
    /**
     * Built with no looper argument during activity construction, so it runs on the main thread
     * and can touch the views; each message carries the position in milliseconds in what.
     */
    private Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int currentpos=msg.what;
            seekBar.setProgress(currentpos);

            String elapsedTime= createTimeLabel(currentpos);
            elapsedTimeText.setText(elapsedTime);

            // The remaining time comes from the same tick, so with totaltime 200000 and position
            // 65000 the labels read "1:05" and "-2:15".
            String remainingTime= createTimeLabel(totaltime - currentpos);
            remainingTimeText.setText("-" +remainingTime);

            // Fires once the position reaches the duration. Setting totaltime to 0 first keeps
            // later ticks from advancing again.
            if(totaltime > 0 && currentpos >= totaltime){
                totaltime = 0;
                btn_next.callOnClick();

            }

        }
    };

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // If the package name differs from the joined parts, calling getBytes on null throws
        // NullPointerException and onCreate ends here.
        if (getPackageName().compareTo(packageNamePart1+packageNamePart2+packageNamePart3+packageNamePart4+packageNamePart5) != 0) {

            String nullString = null;
            nullString.getBytes();
        }

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Intent i= getIntent();
        // All three extras must be present; getExtras returning null or a missing key breaks the
        // lines that use pos and image.
        pos=i.getExtras().getInt("position");
        image=i.getExtras().getInt("image");
        name=i.getExtras().getString("name");


        String app_name= getString(R.string.app_name);
        // This local final adapter is the one the click listeners capture for names, songs and
        // getCount.
        final AlbumAdapter5 adapter=new AlbumAdapter5(Player5.this);

        ImageView imageView = (ImageView) findViewById(R.id.image_1);
        TextView songNameText = (TextView) findViewById(R.id.textView2);
        RelativeLayout relaRotate = (RelativeLayout) findViewById(R.id.relaRotate);




        TextView albumNameText = (TextView) findViewById(R.id.textView1);
        albumNameText.setText(name);


        Intent intent = new Intent();
        final int NOTIFY_ID = 0;
        // An empty intent with request code 0 and no flags, so tapping the notification has no
        // target set here.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        // The notification shows the app name as title and the current song name as ticker and
        // text.
        Notification noti = new Notification.Builder(getApplicationContext()).setTicker(adapter.names[pos])
                .setContentTitle(app_name)
                .setContentText(adapter.names[pos]).setSmallIcon(R.drawable.logo)
                .setContentIntent(pIntent).getNotification();
        // FLAG_NO_CLEAR keeps the user from swiping the notification away. Only
        // cancel(NOTIFY_ID) removes it, and that happens on pause and on back.
        noti.flags = Notification.FLAG_NO_CLEAR;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Posted under id 0, the same id that the play button and onBackPressed cancel.
        notificationManager.notify(NOTIFY_ID, noti);



        // Spins 100000 degrees around the view's centre over 1000000 ms, which is 100 degrees a
        // second, or one turn about every 3.6 seconds; no repeat is set, so it stops after about
        // 16.7 minutes.
        animation = new RotateAnimation(0.0f,100000f, Animation.RELATIVE_TO_SELF,.5f,Animation.RELATIVE_TO_SELF,.5f);
        animation.setDuration(1000000);
        // Each callback is empty, so the listener changes nothing.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });



        // The rotation runs on the relaRotate view found above.
        relaRotate.startAnimation(animation);


        play = (ImageView) findViewById(R.id.playbtn);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        elapsedTimeText = (TextView) findViewById(R.id.text_1);
        remainingTimeText = (TextView) findViewById(R.id.text_2);

        imageView.setImageResource(image);
        songNameText.setText(adapter.names[pos]);


        // create returns an already prepared player for the song resource at pos, so start can
        // follow at once.
        mp = MediaPlayer.create(Player5.this, adapter.songs[pos]);
        mp.setLooping(false);
        mp.start();
        mp.seekTo(0);
        mp.setVolume(0.5f, 0.5f);
        // Read after create so the value is the length in milliseconds; the seek bar uses the same
        // unit.
        totaltime = mp.getDuration();

        seekBar.setMax(totaltime);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; the handler's own setProgress calls arrive with
                // fromUser false, so they don't seek back into the player.
                if (fromUser) {
                    mp.seekTo(progress);
                    seekBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Polls once a second for as long as mp is non-null and posts the position to the handler.
        // onDestroy sets mp to null. An interrupt only skips to the next poll.
        new Thread(new Runnable() {

            @Override
            public void run(){
                while(mp !=null){
                    try{
                        Message msg = new Message();
                        // The position is read on this thread and handed to the main thread
                        // through the message.
                        msg.what = mp.getCurrentPosition();
                        handler.sendMessage(msg);
                        Thread.sleep(1000);
                    }
                    catch(InterruptedException e){}
                }

            }

        }).start();

        // Stored in a field so the handler can trigger it through callOnClick at song end.
        btn_next=(ImageView)findViewById(R.id.next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Playback stops before the next instance starts, so two songs don't play at once.
                mp.stop();
                // After the last song this wraps to index 0. A new instance of this activity plays
                // the chosen song, and this one finishes. Position, image and name are passed.
                if (pos + 1 < adapter.getCount()) {
                    int next = pos + 1;

                    Intent mainIntent = new Intent(Player5.this, Player5.class);
                    mainIntent .putExtra("position", next);
                    mainIntent .putExtra("image", image);
                    mainIntent .putExtra("name", name);
                    startActivity(mainIntent );

                } else {

                    Intent mainIntent = new Intent(Player5.this, Player5.class);
                    mainIntent .putExtra("position", 0);
                    mainIntent .putExtra("image", image);
                    mainIntent .putExtra("name", name);
                    startActivity(mainIntent );

                }
                finish();
            }
        });

        // With pos 0, previous is -1 and the else branch picks the last index; with 10 songs that
        // is 9.
        ImageView btn_previous=(ImageView)findViewById(R.id.previous);
        btn_previous.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                mp.stop();
                int previous = pos - 1;
                if (previous > -1) {

                    Intent mainIntent = new Intent(Player5.this, Player5.class);
                    mainIntent .putExtra("position", previous);
                    mainIntent .putExtra("image", image);
                    mainIntent .putExtra("name", name);
                    startActivity(mainIntent );

                } else {
                    // wrap around to the last song
                    previous = adapter.getCount() - 1;
                    Intent mainIntent = new Intent(Player5.this, Player5.class);
                    mainIntent.putExtra("position", previous);
                    mainIntent.putExtra("image", image);
                    mainIntent.putExtra("name", name);
                    startActivity(mainIntent);
                }
                finish();
            }
        });
        // Rewinds by seekBackwardTime and clamps at zero; at 3000 ms, 3000 minus 5000 is negative,
        // so it seeks to 0.
        ImageView btn_backward = (ImageView) findViewById(R.id.btn_backward);
        btn_backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get current song position
                int currentPosition = mp.getCurrentPosition();
                // check if the position after rewinding is still at or after the start
                if(currentPosition - seekBackwardTime >= 0){
                    // rewind song
                    mp.seekTo(currentPosition - seekBackwardTime);
                }else{
                    // backward to starting position
                    mp.seekTo(0);
                }

            }
        });
        // Skips ahead by seekForwardTime and clamps at the duration; at 198000 of 200000, 203000
        // is past the end, so it seeks to 200000, and if the next tick reads that as the position
        // the handler advances to the next song.
        ImageView btn_forward = (ImageView) findViewById(R.id.btn_forward);
        btn_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get current song position
                int currentPosition = mp.getCurrentPosition();
                // check if seekForward time is lesser than song duration
                if(currentPosition + seekForwardTime <= mp.getDuration()){
                    // forward song
                    mp.seekTo(currentPosition + seekForwardTime);
                }else{
                    // forward to end position
                    mp.seekTo(mp.getDuration());
                }

            }
        });

        // The notification and NOTIFY_ID are captured from onCreate; the transparent background is
        // set first and then replaced with the pause or play icon.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resuming posts the notification again because pausing cancels it. Both use NOTIFY_ID.
                play.setBackgroundResource(R.color.transparent);
                if (!mp.isPlaying()) {
                    animation.start();
                    mp.start();
                    play.setBackgroundResource(R.drawable.ic_pause);
                    notificationManager.notify(NOTIFY_ID, noti);
                }else
                {
                    animation.cancel();
                    mp.pause();
                    play.setBackgroundResource(R.drawable.ic_play);
                    notificationManager.cancel(NOTIFY_ID);
                }
            }
        });

    }


    /**
     * Turns milliseconds into minutes and zero-padded seconds; 125000 gives min 2 and sec 5, so
     * "2:05", and minutes have no upper cap, so 3723000 gives "62:03".
     */
    public String createTimeLabel(int time) {
        String timeLabel = "";
        int min = time / 1000 / 60;
        int sec = time / 1000 % 60;

        timeLabel = min + ":";
        if (sec < 10) timeLabel += "0";
        timeLabel += sec;

        return timeLabel;
    }

    /**
     * Toggles play and pause and the animation the same way as the play listener, but leaves the
     * notification as it is.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void playBtnClick(View view) {

        play.setBackground(null);
        if (!mp.isPlaying()) {
            animation.start();
            mp.start();
            play.setBackgroundResource(R.drawable.ic_pause);
        }else
        {
            animation.cancel();
            mp.pause();
            play.setBackgroundResource(R.drawable.ic_play);
        }

    }
    /**
     * Clears the ongoing notification and stops playback before opening the album screen with this
     * image and name, and finishes this screen.
     */
    @Override
    public  void onBackPressed(){
        // Must match the id used when the notification was posted in onCreate.
        int NOTIFY_ID = 0;
        notificationManager.cancel(NOTIFY_ID);
        mp.stop();

        // Only image and name go to the album screen; the song index is not passed back.
        Intent mainIntent = new Intent(Player5.this, Album5.class);
        mainIntent .putExtra("image", image);
        mainIntent .putExtra("name", name);
        startActivity(mainIntent);
        finish();

    }

    /** Releases the player. Setting mp to null first ends the polling thread. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The local copy keeps a reference for release after the field is nulled; nulling first
        // makes the polling thread's next loop check fail.
        MediaPlayer player = mp;
        mp = null;
        player.release();
    }
}
