/*
 * Lists languages as rows of a label plus a radio button, checking the row whose code matches the
 * static selectedLanguageCode. getView reuses a tagged ViewHolder when a recycled row is offered
 * and sets the label from the item's language name. It checks the radio button only for the
 * selected code. Because the selection is read each time a row is drawn, every instance sees the
 * same shared value.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.customwidget.CustomRadioButton;
import com.brilaria.utils.LanguagePOJO;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<LanguagePOJO> arrayValue;
    /**
     * Shared by all instances and read on every getView call. While it is null, no row is checked.
     */
    public static String selectedLanguageCode;

    public LanguageAdapter(Context context, ArrayList<LanguagePOJO> arrayValue) {
        mContext = context;
        this.arrayValue = arrayValue;
    }

    @Override
    public int getCount() {
        return arrayValue.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayValue.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        if (convertView == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.language_list_item, parent, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }
        vHolder.txtLabel.setText(arrayValue.get(position).getLanguage());
        // The match ignores case, so "EN" selects a row whose code is "en". The null test comes
        // first because equalsIgnoreCase is called on this field.
        if (selectedLanguageCode != null && selectedLanguageCode.equalsIgnoreCase(arrayValue.get(position).getLanguageCode())){
            vHolder.rbOption.setChecked(true);
        }else{
            // Unchecking explicitly matters because a recycled row may still be checked from the
            // position it showed before.
            vHolder.rbOption.setChecked(false);
        }
        return convertView;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills txtLabel and rbOption through LanguageAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.txt_language)
        TextView txtLabel;
        @BindView(R.id.rb_option)
        CustomRadioButton rbOption;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
