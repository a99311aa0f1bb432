package com.brilaria.imagehandler;

import android.content.Context;
import android.util.Log;

import fenroNix.Trading.Localization.IResources;
import fenroNix.Trading.Localization.LocalizationId;

import com.brilaria.utils.UtilityClass;

/**
 * Resolves localized strings by resource name, built as "R" followed by the id's value. For
 * example, a value of 12 looks up R.string.R12.
 */
public class ResourcesAccessor implements IResources {

    private Context context;

    public ResourcesAccessor(Context ctx) {
        context = ctx;
    }

    @Override
    public String GetString(LocalizationId resId) {

        int rid = context.getResources().getIdentifier(
                "R" + resId.getValue(), "string", context.getPackageName());

        Log.i("ResourcesAccessor", "Received Id Value:--->" + resId.getValue());
        String data = null;
        // getIdentifier returns 0 when no resource has that name, and getString(0) then throws
        // instead of returning null. So the fallback to resId.toString() is taken when rid is 0
        // or getString returns null.
        if (rid != 0 && context.getResources().getString(rid) != null) {
            data = UtilityClass.getRelevantString(context, rid);

        } else {
            data = resId.toString();

        }
        return data;
    }
}
