/*
 * Raises text by adding ratio times the font ascent, which is negative, to the paint's baseline
 * shift; the default ratio is 0.5. Doing this in both measure and draw keeps layout matching
 * rendering.
 */
package com.brilaria.priceformat;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class SuperscriptSpanAdjuster extends MetricAffectingSpan {
    double ratio = 0.5;

    public SuperscriptSpanAdjuster() {
    }

    public SuperscriptSpanAdjuster(double ratio) {
        this.ratio = ratio;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.baselineShift += (int) (tp.ascent() * ratio);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.baselineShift += (int) (tp.ascent() * ratio);
    }

}
