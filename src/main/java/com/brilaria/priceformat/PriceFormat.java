/*
 * Builds styled SpannableStrings for price text, and maps a price trend to a colour or an arrow
 * drawable. The two split formatters cut the string from its end into three parts: a lead, a
 * middle of decimalPlaces characters, and a tail of entierOrColateralSize characters. They raise
 * the lead and tail with SuperscriptSpanAdjuster and enlarge and bold the middle. The two
 * whole-string formatters only bold and scale. All methods are static and keep no state, and each
 * formatter call returns a new string.
 */
package com.brilaria.priceformat;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import fenroNix.Trading.Data.PriceTrend;

import com.brilaria.ax1traderClient.R;

public class PriceFormat {

    /**
     * Precondition: decimalPlaces + entierOrColateralSize must not exceed the string length, or
     * the start offsets go negative and setSpan throws IndexOutOfBoundsException. Example:
     * "1.23456" with 3 and 1 gives three parts. The lead "1.2" is raised by 0.7 of the ascent at
     * 1.3x, the middle "345" is bold opaque white at 2.3x, and the tail "6" is raised by 1.2 of
     * the ascent, bold, at 0.8x.
     */
    public static SpannableString getFormattedSpannedString(String priceString, int decimalPlaces, int entierOrColateralSize) {
        SpannableString spannableString = new SpannableString(priceString);
        spannableString.setSpan(new SuperscriptSpanAdjuster(0.7), 0, spannableString.length() - decimalPlaces - entierOrColateralSize,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 0, spannableString.length() - decimalPlaces - entierOrColateralSize, 0);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - decimalPlaces - entierOrColateralSize, spannableString.length() - entierOrColateralSize, 0);

        // 0xFFFFFFFF is opaque white in ARGB, so the middle colour here never depends on the
        // trend.
        spannableString.setSpan(new ForegroundColorSpan(0xFFFFFFFF), spannableString.length() - decimalPlaces - entierOrColateralSize, spannableString.length() - entierOrColateralSize, 0);
        spannableString.setSpan(new RelativeSizeSpan(2.3f), spannableString.length() - decimalPlaces - entierOrColateralSize, spannableString.length() - entierOrColateralSize, 0);

        spannableString.setSpan(new SuperscriptSpanAdjuster(1.2), spannableString.length() - entierOrColateralSize, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - entierOrColateralSize, spannableString.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), spannableString.length() - entierOrColateralSize, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Uses the same three-part split and precondition as getFormattedSpannedString. The lead is
     * also bold at 1.5x, and the middle is 2.5x in priceTrendColorCode, an ARGB int such as one
     * from getPriceTrendColor. The tail keeps its size at 1.0x but is still raised by 1.2 of the
     * ascent.
     */
    public static SpannableString getFormattedSpannedStringInAdvanced(String priceString, int decimalPlaces, int entierOrColateralSize, int priceTrendColorCode) {

        SpannableString spannableString = new SpannableString(priceString);
        spannableString.setSpan(new SuperscriptSpanAdjuster(0.7), 0, spannableString.length() - decimalPlaces - entierOrColateralSize,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length() - decimalPlaces - entierOrColateralSize, 0);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, spannableString.length() - decimalPlaces - entierOrColateralSize, 0);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - decimalPlaces - entierOrColateralSize, spannableString.length() - entierOrColateralSize, 0);
        spannableString.setSpan(new ForegroundColorSpan(priceTrendColorCode), spannableString.length() - decimalPlaces - entierOrColateralSize, spannableString.length() - entierOrColateralSize, 0);
        spannableString.setSpan(new RelativeSizeSpan(2.5f), spannableString.length() - decimalPlaces - entierOrColateralSize, spannableString.length() - entierOrColateralSize, 0);

        spannableString.setSpan(new SuperscriptSpanAdjuster(1.2), spannableString.length() - entierOrColateralSize, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - entierOrColateralSize, spannableString.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(1.0f), spannableString.length() - entierOrColateralSize, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Bolds and scales the whole string 2.1x with no split, so no length precondition applies.
     */
    public static SpannableString getBONormalFormatSpannedString(String priceString) {
        SpannableString spannableString = new SpannableString(priceString);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(2.1f), 0, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Equal maps to opaque white, the same as the fixed middle colour of
     * getFormattedSpannedString, while Increased and Decreased read resource colours. Any other
     * value leaves 0, a fully transparent ARGB colour, and a null trend makes the switch throw
     * NullPointerException.
     */
    public static int getPriceTrendColor(Context context, PriceTrend priceTrend) {
        int color = 0;
        switch (priceTrend) {
            case Equal:
                color = 0xFFFFFFFF;
                break;
            case Increased:
                color = context.getResources().getColor(R.color.green_900);
                break;
            case Decreased:
                color = context.getResources().getColor(R.color.red_900);
                break;
        }
        return color;
    }

    /**
     * Returns a drawable resource id only for a rising or falling trend. Equal or any other value
     * gives 0, which is never a valid resource id, so callers must check for 0 before loading it.
     */
    public static int getPriceTrendArrow(Context context, PriceTrend priceTrend) {
        int arrow = 0;
        switch (priceTrend) {
            case Increased:
                arrow = R.drawable.banner_green_arrow;
                break;
            case Decreased:
                arrow = R.drawable.banner_red_arrow;
                break;
        }
        return arrow;
    }

    /**
     * Same as getBONormalFormatSpannedString but scaled 1.3x, the factor the split formatter gives
     * its lead.
     */
    public static SpannableString getNormalFormatSpannedString(String priceString) {
        SpannableString spannableString = new SpannableString(priceString);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 0, spannableString.length(), 0);
        return spannableString;
    }
}
