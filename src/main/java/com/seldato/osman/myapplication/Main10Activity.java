/*
 * Plays the raw video resource deniz in a VideoView as soon as the activity is created, keeping
 * the screen on while it shows; the completion listener returns without any further action.
 */
package com.seldato.osman.myapplication;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.VideoView;

public class Main10Activity extends AppCompatActivity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main10);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        videoView = findViewById(R.id.videoView);
        // An android.resource URI names a raw resource by package name and numeric resource id, so
        // the clip is read from the app's own package.
        Uri video = Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.deniz);
        videoView.setVideoURI(video);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(isFinishing()){
                    return;
                }} });

        videoView.start();

    }
}
