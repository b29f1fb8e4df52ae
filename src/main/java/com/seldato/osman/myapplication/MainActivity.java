/*
 * Builds the day labels once in onCreate, opening veritabani before the 90 reads and closing it
 * after them, so the list does not change until the activity is created again. The tap handler
 * never reads the database. It sends the tapped day and a fixed program to Main3Activity as string
 * extras, and that program is the same for every day.
 */
package com.seldato.osman.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the 90 lesson days. Day N is row N of veritabani, marked done when its isim is "1". Tapping
 * a day opens Main3Activity with that day's program as decimal text extras.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String[] gunler = new String[90];
        veritabani vt = new veritabani(this);
        vt.baglanticiac();
        for (int gun = 1; gun <= 90; gun++) {
            // Day gun goes in row gun - 1. Calling "1".equals also copes with a null name. For
            // example, a getname(5) of "1" gives "Day 5 ✓".
            gunler[gun - 1] = "Day " + gun + ("1".equals(vt.getname(gun)) ? " ✓" : "");
        }
        vt.baglantiyikapat();

        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, gunler));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions start at 0, so tapping row 0 sends "1".
                String gun = String.valueOf(position + 1);
                Intent i = new Intent(MainActivity.this, Main3Activity.class);
                i.putExtra("key", gun);
                i.putExtra("key_dersgunuint", gun);
                // Every squeeze and relax phase lasts 5400 ms (46 ticks), the rest 10400 ms (96).
                for (int ib = 1; ib <= 20; ib++) {
                    i.putExtra("key_ib" + ib, "5400");
                }
                i.putExtra("key_ds1", "10400");
                // Ticks: sets 1 and 2 are 19 phases and the rest, set 3 only the 19 phases.
                i.putExtra("key_maxset1", "970");
                i.putExtra("key_maxset2", "970");
                i.putExtra("key_maxset3", "874");
                // This is the sum of the three sets: 970 + 970 + 874 = 2814.
                i.putExtra("key_maxders", "2814");
                startActivity(i);
            }
        });
    }
}
