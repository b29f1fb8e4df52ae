package com.seldato.osman.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Home fragment with one banner ad and two buttons. Every path out of it starts another activity
 * from the hosting activity; the fragment keeps no state of its own.
 */
public class Fdersler extends Fragment {
    private AdView mAdView1;

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.activity_fdersler, container, false);

    mAdView1 = v.findViewById(R.id.adView1);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView1.loadAd(adRequest);
    mAdView1.setAdListener(new AdListener() {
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

        // Closing the ad always opens MainActivity. Opening it, leaving the app or a failed load
        // only reach the empty callbacks above, so none of those navigate.
        @Override
        public void onAdClosed() {
            // Code to be executed when the user is about to return
            // to the app after tapping on an ad.
            Intent i = new Intent(getActivity(), MainActivity.class);
            startActivity(i);
        }
    });


    Button btnHowto;
    btnHowto=v.findViewById(R.id.howto);
    // Opens Main10Activity, which plays a bundled video once and keeps the screen on.
    btnHowto.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(getActivity(), Main10Activity.class);
            startActivity(i);

        }
    });

    Button btndersaçma;
    btndersaçma=v.findViewById(R.id.btnopen);
    // Opens the same MainActivity as closing the ad does.
    btndersaçma.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(getActivity(), MainActivity.class);
            startActivity(i);

        }
    });






    return v;
}
}
