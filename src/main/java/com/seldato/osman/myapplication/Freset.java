/*
 * Fragment that inflates activity_freset and wires its one button, resetalllessons, to open
 * Main6Activity, the screen that carries reset_everythıng.
 */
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

public class Freset extends Fragment {

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.activity_freset, container, false);

    Button resetbtn;
    resetbtn=v.findViewById(R.id.resetalllessons);
    // The listener's parameter shadows the inflated view v, and getActivity() supplies the
    // Intent's context, which is null if the fragment has been detached.
    resetbtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(getActivity(), Main6Activity.class);
            startActivity(i);
        }
    });

    return v;
}
}
