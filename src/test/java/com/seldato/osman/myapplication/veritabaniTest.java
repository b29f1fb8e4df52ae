/*
 * Checks that veritabani reads and writes by row id on Robolectric's application context.
 * getname(91) already gives "0", the record that isimyasbilgisinikaydet adds comes back as id 92,
 * and kaydiguncelle rewrites both values of that id.
 */
package com.seldato.osman.myapplication;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class veritabaniTest {

    @Test
    public void addedRecordIsReadBackAndUpdatedById() {
        veritabani vt = new veritabani(RuntimeEnvironment.getApplication()).baglanticiac();
        assertEquals("0", vt.getname(91));

        vt.isimyasbilgisinikaydet("Osman", "30");
        assertEquals("Osman", vt.getname(92));
        assertEquals("30", vt.getyas(92));

        vt.kaydiguncelle(92L, "Deniz", "31");
        assertEquals("Deniz", vt.getname(92));
        assertEquals("31", vt.getyas(92));
        vt.baglantiyikapat();
    }
}
