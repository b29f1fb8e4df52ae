package com.seldato.osman.myapplication;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

import maes.tech.intentanim.CustomIntent;

/**
 * Runs a timed exercise session from Intent extras as a chain of CountDownTimers, one per phase,
 * each ticking every 100 ms. startTimer builds a timer from kalanmilisaniye, and each tick updates
 * four progress bars and calls sayacmetniguncelle. Under one second left, that method plays a
 * sound, loads the next phase length from key_ib2 through key_ib20 or key_ds1, and starts a new
 * timer. Phases alternate the sikmetni and gevsetmetni labels, a rest phase closes each set, and
 * after set 3 the session resets. At progress1 equal to key_maxders minus 400, the record named by
 * the "key" extra is updated through veritabani.
 */
public class  Main3Activity extends AppCompatActivity {
    /**
     * All of these are bound in onCreate; the two toplamkalansuremetni labels show the raw tick
     * counts progress1 and progress2 and stay hidden.
     */
    private TextView sayacmetni, dersadi, sikmetni, gevsetmetni, rahatmetni, setmetni, toplamkalansuremetni, toplamkalansuremetni1;
    private Button StartPauseButonu, ResetButonu;
    private AdView mAdView;
    /**
     * The newest timer only: each start replaces it, so pause, back and destroy can cancel just
     * this one. It is null until the first start.
     */
    private CountDownTimer Sayac;
    /**
     * True from startTimer until a pause or phase switch; the start/pause button reads it to
     * choose its action.
     */
    private boolean zamangeciyor;
    MediaPlayer player;
    Typeface tf1;
    Typeface tf2;
    /**
     * Milliseconds left in the current phase. It is set from an extra at each phase start and
     * overwritten on every tick, so after a pause it holds the point the next start resumes from.
     */
    long kalanmilisaniye;
    /**
     * Kept for the back-key dialog builder, where this would refer to the listener instead of the
     * activity.
     */
    Context context = this;
    ProgressBar progressBar1, progressBar2, progressBar3, progressBar4;
    /**
     * Tick counters for the four bars. progress1 climbs through the whole run until resetTimer,
     * while progress2 to progress4 fill one after another and drop back to 0 together.
     */
    int progress1 = 0;
    int progress2 = 0;
    int progress3 = 0;
    int progress4 = 0;
    /**
     * Counts phase ends within one set, 0 to 20. Branch 20 and resetTimer set it back to 0.
     */
    int egzersizno = 0;
    /**
     * Current set, starting at 1 and raised by branch 20; branch 19 on set 3 ends the session
     * instead of resting.
     */
    int setsayisi = 1;


    /**
     * Every close of this screen plays the right-to-left transition from CustomIntent.
     */
    public void finish() {
        super.finish();
        CustomIntent.customType(this, "right-to-left");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The Mobile Ads SDK is initialised before the banner request below is built and loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }
            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }
            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

        });


        tf1 = Typeface.createFromAsset(getAssets(), "fonts/petit.ttf");
        tf2 = Typeface.createFromAsset(getAssets(), "fonts/caviar.ttf");

        progressBar1 = findViewById(R.id.progresBar1);
        progressBar2 = findViewById(R.id.progresBar2);
        progressBar3 = findViewById(R.id.progresBar3);
        progressBar4 = findViewById(R.id.progresBar4);
        sayacmetni = findViewById(R.id.text_view_countdown);
        dersadi = findViewById(R.id.dersadi);
        sikmetni = findViewById(R.id.text_view_countdown2);
        gevsetmetni = findViewById(R.id.text_view_countdown3);
        rahatmetni = findViewById(R.id.text_view_countdown4);
        setmetni = findViewById(R.id.text_view_countdown5);
        toplamkalansuremetni = findViewById(R.id.text_view_countdown6);
        toplamkalansuremetni1 = findViewById(R.id.text_view_countdown7);
        StartPauseButonu = findViewById(R.id.button_start_pause);
        ResetButonu = findViewById(R.id.button_reset);

        // Start state: of the three phase labels only sikmetni shows, and bars 3 and 4 appear only
        // once the earlier bars overflow.
        gevsetmetni.setVisibility(View.INVISIBLE);
        rahatmetni.setVisibility(View.INVISIBLE);
        sikmetni.setVisibility(View.VISIBLE);
        toplamkalansuremetni.setVisibility(View.INVISIBLE);
        toplamkalansuremetni1.setVisibility(View.INVISIBLE);
        progressBar3.setVisibility(View.INVISIBLE);
        progressBar4.setVisibility(View.INVISIBLE);
        rahatmetni.setTypeface(tf2);
        sikmetni.setTypeface(tf2);
        gevsetmetni.setTypeface(tf2);
        setmetni.setTypeface(tf1);
        dersadi.setTypeface(tf1);

        // The first phase length arrives as a String extra in milliseconds; a missing or
        // non-numeric value makes Long.valueOf throw NumberFormatException here.
        kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib1"));

        StartPauseButonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A running timer is paused; otherwise a new one starts from kalanmilisaniye,
                // which holds either the full key_ib1 length or what a pause left.
                if (zamangeciyor) {
                    pauseTimer();
                } else {
                    startTimer();
                }

            }
        });
        StartPauseButonu.setTypeface(tf1);
        ResetButonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTimer();

            }
        });
        ResetButonu.setTypeface(tf1);
        // Runs before any timer exists, so key_ib1 must hold at least one whole second.
        sayacmetniguncelle();
    }


    private void startTimer() {
        // Counts down kalanmilisaniye with a tick every 100 ms. Each call makes a fresh timer, so
        // the old one must already be cancelled or it would keep ticking alongside.
        Sayac = new CountDownTimer(kalanmilisaniye, 100) {
            @Override
            public void onTick(long kalanmilisaniye) {

                // All limits are re-read from the Intent on every tick, and each extra must be an
                // integer string or parseInt throws inside the tick.
                Intent intent = getIntent();
                int maxders = Integer.parseInt(intent.getStringExtra("key_maxders"));
                int maxset1 = Integer.parseInt(intent.getStringExtra("key_maxset1"));
                int maxset2 = Integer.parseInt(intent.getStringExtra("key_maxset2"));
                int maxset3 = Integer.parseInt(intent.getStringExtra("key_maxset3"));
                int dersgunuint = Integer.parseInt(intent.getStringExtra("key_dersgunuint"));
                dersadi.setText("Day" + dersgunuint);


                // The tick parameter shadows the field, so the outer field is named to keep the
                // remaining time for pause and resume.
                Main3Activity.this.kalanmilisaniye = kalanmilisaniye;

                // Checked before progress1 is raised, so with maxders 3000 it fires on tick 2601,
                // roughly 260 s in at 100 ms a tick. It fires once per run, because progress1 only
                // grows until resetTimer zeroes it.
                if (progress1 == (maxders - 400)) {
                    String ders = intent.getStringExtra("key");
                    Long a = Long.parseLong(ders);
                    veritabani baglan = new veritabani(Main3Activity.this);
                    baglan.baglanticiac();
                    // Writes "1" and "0" for the row whose id is parsed from the "key" extra, then
                    // closes the connection in the same tick.
                    baglan.kaydiguncelle(a, "1", "0");
                    baglan.baglantiyikapat();
                }


                progress1 += 1;
                progress2 += 1;

                progressBar1.setMax(maxders);
                progressBar2.setMax(maxset1);
                progressBar3.setMax(maxset2);
                progressBar4.setMax(maxset3);


                // Bars fill in turn: with maxset1 = 50, progress2 reaches 51 on tick 51, and from
                // then progress3 rises each tick as well. Once progress3 passes maxset2, progress4
                // rises too, and when it passes maxset3 all three return to 0.
                if (progress2 > maxset1) {
                    progressBar2.setVisibility(View.INVISIBLE);
                    progressBar3.setVisibility(View.VISIBLE);
                    progress3 += 1;
                    if (progress3 > maxset2) {
                        progressBar3.setVisibility(View.INVISIBLE);
                        progressBar4.setVisibility(View.VISIBLE);
                        progress4 += 1;
                        if (progress4 > maxset3) {
                            progress2 = 0;
                            progress3 = 0;
                            progress4 = 0;
                        }
                    }
                }

                progressBar1.setProgress(progress1);
                progressBar2.setProgress(progress2);
                progressBar3.setProgress(progress3);
                progressBar4.setProgress(progress4);

                // The labels are refreshed first, because sayacmetniguncelle may switch the phase
                // and replace Sayac within this same tick.
                setmetni.setText("Set " + setsayisi);
                toplamkalansuremetni.setText(progress1 + " ");
                toplamkalansuremetni1.setText(progress2 + " ");
                sayacmetniguncelle();
            }

            // Runs only if the countdown ends without a tick under one second, since that tick
            // cancels this timer. It hides the counter and start button and leaves only reset.
            @Override
            public void onFinish() {

                // Sayac başladıktan sonra bittiğinde aşağıdaki kodları çalıştır.

                StartPauseButonu.setText("Start");
                sayacmetni.setVisibility(View.INVISIBLE);
                StartPauseButonu.setVisibility(View.INVISIBLE);
                ResetButonu.setVisibility(View.VISIBLE);
                }
        }.start();

        // Set after the timer starts, so the next press pauses; reset stays hidden while a timer
        // runs.
        zamangeciyor = true;
        StartPauseButonu.setText("pause");
        ResetButonu.setVisibility(View.INVISIBLE);

    }

    /**
     * Sayac is non-null here, because the button calls this only when zamangeciyor is true, which
     * only startTimer sets. kalanmilisaniye keeps the last tick's value, so the next start resumes
     * within about 100 ms of where it stopped.
     */
    private void pauseTimer() {
        Sayac.cancel();
        zamangeciyor = false;
        StartPauseButonu.setText("Start");
        ResetButonu.setVisibility(View.VISIBLE);
    }

    /**
     * Restores set 1, the phase count and the key_ib1 length but leaves Sayac untouched. The other
     * two callers cancel Sayac before calling this.
     */
    private void resetTimer() {

        kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib1"));
        setsayisi = 1;
        egzersizno = 0;
        progress1 = 0;
        progress2 = 0;
        progress3 = 0;
        progress4 = 0;
        setmetni.setText("Set 1");

        progressBar1.setProgress(progress1);
        progressBar2.setProgress(progress2);
        progressBar3.setProgress(progress3);
        progressBar4.setProgress(progress4);
        sayacmetniguncelle();
        // Restores the idle screen: counter and start button shown, reset hidden, and only
        // sikmetni among the phase labels.
        sayacmetni.setVisibility(View.VISIBLE);
        ResetButonu.setVisibility(View.INVISIBLE);
        StartPauseButonu.setVisibility(View.VISIBLE);
        sikmetni.setVisibility(View.VISIBLE);
        gevsetmetni.setVisibility(View.INVISIBLE);
        StartPauseButonu.setText("Start");
        rahatmetni.setVisibility(View.INVISIBLE);


    }

    /**
     * Creates the cue player on first use, or after the previous one released itself on
     * completion, so each finished cue is followed by a fresh MediaPlayer.
     */
    private void playplayer() {

        if (player == null)

        {
            player = MediaPlayer.create(this, R.raw.janji1);

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayer();

                }
            });
        }
        player.start();
    }


    /**
     * Releases and nulls the player so playplayer builds a new one next time; with no player it
     * does nothing.
     */
    private void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void sayacmetniguncelle() {
        // Whole seconds left in the phase: 65400 ms shows 65, and only under 1000 ms gives 0.
        int seconds = (int) (kalanmilisaniye / 1000);
        // %2d pads to width two, so 5 seconds shows as " 5", while 65 shows as is.
        String timeleftform = String.format(Locale.getDefault(), "%2d", seconds);
        sayacmetni.setText(timeleftform);
        // Fires on the first tick under one second left. That also plays the cue and moves to
        // the next phase. The branch replaces Sayac there, so the old timer sends no more ticks.
        if (seconds == 0) {
            sayacmetni.setText(" ");
            egzersizno += 1;
            playplayer();

            // Odd counts start the next phase with gevsetmetni shown and even counts with
            // sikmetni. Count n from 1 to 18 reads key_ib(n+1), so count 1 loads key_ib2. Each
            // branch cancels the old timer before startTimer makes a new one.
            if (egzersizno==1) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib2"));
                sikmetni.setVisibility(View.INVISIBLE);
                gevsetmetni.setVisibility(View.VISIBLE);
                rahatmetni.setVisibility(View.INVISIBLE);
                startTimer();
            }else if (egzersizno==2) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib3"));
                sikmetni.setVisibility(View.VISIBLE);
                gevsetmetni.setVisibility(View.INVISIBLE);
                startTimer();
            }else if (egzersizno==3) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib4"));
                sikmetni.setVisibility(View.INVISIBLE);
                gevsetmetni.setVisibility(View.VISIBLE);
                startTimer();
            }else if (egzersizno==4) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib5"));
                sikmetni.setVisibility(View.VISIBLE);
                gevsetmetni.setVisibility(View.INVISIBLE);
                startTimer();
            }else if (egzersizno==5) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib6"));
                sikmetni.setVisibility(View.INVISIBLE);
                gevsetmetni.setVisibility(View.VISIBLE);
                startTimer();
            }else if (egzersizno==6) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib7"));
                sikmetni.setVisibility(View.VISIBLE);
                gevsetmetni.setVisibility(View.INVISIBLE);
                startTimer();
            }else if (egzersizno==7) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib8"));
                sikmetni.setVisibility(View.INVISIBLE);
                gevsetmetni.setVisibility(View.VISIBLE);
                startTimer();
            }else if (egzersizno==8) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib9"));
                sikmetni.setVisibility(View.VISIBLE);
                gevsetmetni.setVisibility(View.INVISIBLE);
                startTimer();
            }else if (egzersizno==9) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib10"));
                sikmetni.setVisibility(View.INVISIBLE);
                gevsetmetni.setVisibility(View.VISIBLE);
                startTimer();
            }else if (egzersizno==10) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib11"));
                sikmetni.setVisibility(View.VISIBLE);
                gevsetmetni.setVisibility(View.INVISIBLE);
                startTimer();
            }else if (egzersizno==11) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib12"));
                sikmetni.setVisibility(View.INVISIBLE);
                gevsetmetni.setVisibility(View.VISIBLE);
                startTimer();
            }else if (egzersizno==12) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib13"));
                sikmetni.setVisibility(View.VISIBLE);
                gevsetmetni.setVisibility(View.INVISIBLE);
                startTimer();
            }else if (egzersizno==13) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib14"));
                sikmetni.setVisibility(View.INVISIBLE);
                gevsetmetni.setVisibility(View.VISIBLE);
                startTimer();
            }else if (egzersizno==14) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib15"));
                sikmetni.setVisibility(View.VISIBLE);
                gevsetmetni.setVisibility(View.INVISIBLE);
                startTimer();
            }else if (egzersizno==15) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib16"));
                sikmetni.setVisibility(View.INVISIBLE);
                gevsetmetni.setVisibility(View.VISIBLE);
                startTimer();
            }else if (egzersizno==16) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib17"));
                sikmetni.setVisibility(View.VISIBLE);
                gevsetmetni.setVisibility(View.INVISIBLE);
                startTimer();
            }else if (egzersizno==17) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib18"));
                sikmetni.setVisibility(View.INVISIBLE);
                gevsetmetni.setVisibility(View.VISIBLE);
                startTimer();
            }else if (egzersizno==18) {
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib19"));
                sikmetni.setVisibility(View.VISIBLE);
                gevsetmetni.setVisibility(View.INVISIBLE);
                startTimer();
            }else if (egzersizno==19) {
                // Count 19 starts the rest phase from key_ds1 with only rahatmetni shown. On set 3
                // the session instead returns to its start state and no timer starts, so the next
                // press of Start begins set 1 from key_ib1.
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ds1"));
                sikmetni.setVisibility(View.INVISIBLE);
                gevsetmetni.setVisibility(View.INVISIBLE);
                rahatmetni.setVisibility(View.VISIBLE);
                if(setsayisi==3){
                    rahatmetni.setVisibility(View.INVISIBLE);
                    sikmetni.setVisibility(View.VISIBLE);
                    gevsetmetni.setVisibility(View.INVISIBLE);
                    resetTimer();

                }else {

                    startTimer();
                }
            }else if (egzersizno==20) {
                // Count 20 ends the rest: the set number rises and the next phase takes key_ib20,
                // so in sets 2 and 3 key_ib20 stands in place of key_ib1. The count then goes back
                // to 0, so the following phase end is count 1 and reads key_ib2.
                setsayisi += 1;
                Sayac.cancel();
                zamangeciyor = false;
                kalanmilisaniye = Long.valueOf(getIntent().getStringExtra("key_ib20"));
                sikmetni.setVisibility(View.VISIBLE);
                gevsetmetni.setVisibility(View.INVISIBLE);
                rahatmetni.setVisibility(View.INVISIBLE);
                startTimer();
                egzersizno=0;
            }
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // BACK only shows the dialog; other keys go on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
    // Yes cancels any timer, resets the session and opens MainActivity; No leaves a running timer
    // ticking untouched.
    new AlertDialog.Builder(context).setTitle("Are you sure you want to quit?")
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // the timer may not have been started yet
                    if (Sayac != null) {
                        Sayac.cancel();
                    }
                    zamangeciyor=false;
                    resetTimer();
                    Intent i = new Intent(Main3Activity.this, MainActivity.class);
                    startActivity(i);
                }
            })
            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // do nothing
                }
            })
            .create()
            .show();
    return true;
    }
    return super.onKeyDown(keyCode, event); }

    /**
     * Cancels the timer so no later tick touches this activity's views, and releases the cue
     * player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Sayac != null) {
            Sayac.cancel();
        }
        stopPlayer();
    }

}
