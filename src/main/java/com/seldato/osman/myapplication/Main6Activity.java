/*
 * Shows a screen kept awake whose reset_everythıng opens veritabani, calls kaydiguncelle with "0"
 * and "0" for each id, closes the connection and shows a toast. Closing the screen plays a
 * right-to-left transition.
 */
package com.seldato.osman.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import maes.tech.intentanim.CustomIntent;

public class Main6Activity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }
    public void finish() {
        super.finish();
        CustomIntent.customType(this, "right-to-left");
    }


    public String reset_everythıng(View view) {

        veritabani vt = new veritabani(Main6Activity.this);
        vt.baglanticiac();
        long id=0;
        // 91 updates, covering ids 0 through 90; the return value is always null.
        for (id=0;id<91;id++)
        {
            vt.kaydiguncelle(id,"0","0");
        }

        vt.baglantiyikapat();
        Toast.makeText(this, " Welcome to new beginning :) ",
                Toast.LENGTH_SHORT).show();
        return null;
    }
}
