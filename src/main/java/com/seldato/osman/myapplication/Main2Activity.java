/*
 * Turns the launcher into a three-page swiper. onCreate sets the layout, finds the ViewPager and
 * gives it an adapter whose getItem, getCount and getPageTitle must agree on the same three
 * positions.
 */
package com.seldato.osman.myapplication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: Fdersler, Fdiller and Freset as pages the user swipes between, in that order.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        ViewPager viewPager = findViewById(R.id.viewPager);
        // FragmentPagerAdapter keeps the pages it has made in the fragment manager, so getItem
        // runs only when a page's fragment does not exist yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new Fdersler();
                } else if (position == 1) {
                    return new Fdiller();
                }
                // Every position other than 0 and 1 lands here, and a getCount of 3 keeps that
                // position at 2.
                return new Freset();
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return new String[]{"Lessons", "Languages", "Reset"}[position];
            }
        });
    }
}
