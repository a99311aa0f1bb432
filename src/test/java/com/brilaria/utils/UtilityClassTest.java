/*
 * Checks that UtilityClass.convertRTFTOString turns RTF into plain text: control words and groups
 * are dropped, each paragraph mark becomes a newline, and a hex escape becomes its character. The
 * second test feeds in the jrtf builder's output, with braces in the text.
 */
package com.brilaria.utils;

import static org.junit.Assert.assertEquals;

import com.tutego.jrtf.Rtf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityClassTest {

    @Test
    public void rtfIsTurnedIntoItsText() {
        String rtf = "{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Arial;}}\\f0\\fs20 Margin call on \\b account 1001\\b0 .\\par Please deposit \\'a3500.\\par}";

        assertEquals("Margin call on account 1001.\nPlease deposit \u00a3500.\n", UtilityClass.convertRTFTOString(rtf));
    }

    @Test
    public void aChatMessageWrittenAsRtfReadsBackAsItsText() {
        // as the chat screens wrap a typed message before sending it
        Rtf rtf = Rtf.rtf(); rtf.p("Hello trader, price 1.25 {x}");

        assertEquals("Hello trader, price 1.25 {x}\n", UtilityClass.convertRTFTOString(rtf.out().toString()));
    }
}
