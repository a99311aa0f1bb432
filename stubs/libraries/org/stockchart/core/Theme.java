// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.core;

import android.content.Context;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The colours charts are drawn with: the background, and the line colour of axes, grid, labels and
 * outlines that are not set otherwise. Elements made after the theme is set take its colours.
 */
public final class Theme {
    private static int backgroundColor = Color.BLACK;
    private static int lineColor = Color.GRAY;

    private Theme() {
    }

    public static int getBackgroundColor() {
        return backgroundColor;
    }

    public static int getLineColor() {
        return lineColor;
    }

    /** Reads a raw resource holding a JSON object such as {"background": "#000000", "line": "#808080"}. */
    public static void setCurrentThemeFromResources(Context context, int id) throws IOException, JSONException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(id), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null)
                text.append(line).append('\n');
        }
        JSONObject theme = new JSONObject(text.toString());
        backgroundColor = Color.parseColor(theme.getString("background"));
        lineColor = Color.parseColor(theme.getString("line"));
    }
}
