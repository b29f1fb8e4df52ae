/*
 * Fragment that only inflates activity_fdiller into its container without attaching it, leaving
 * attachment to the fragment manager; it holds no state and wires no listeners.
 */
package com.seldato.osman.myapplication;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fdiller extends Fragment {

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.activity_fdiller, container, false);
    return v;
}
}
