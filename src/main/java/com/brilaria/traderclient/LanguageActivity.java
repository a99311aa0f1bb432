/*
 * Shows a list of selectable languages and saves the chosen language code to the app's default
 * shared preferences. onCreate builds the list: English always comes first, and each further
 * language is appended only when its boolean resource flag is true. It then seeds
 * LanguageAdapter's static selectedLanguageCode from the stored preference before attaching the
 * adapter. Tapping a row updates that static code, refreshes the list, commits the code under the
 * same preference key, then opens LoginActivity and closes this screen. The cancel button and the
 * back key both end the screen through onBackPressed with the same slide animation.
 */
package com.brilaria.traderclient;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.adapters.LanguageAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.LanguagePOJO;
import com.brilaria.utils.LocaleHelper;

import java.util.ArrayList;

public class LanguageActivity extends AppBaseActivity {
    /**
     * These bound fields must not be private, because LanguageActivity_ViewBinding assigns them
     * directly; each id must exist in language_activity or binding throws.
     */
    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.btn_title_left)
    Button cancelLabel;
    @BindView(R.id.lv_language)
    ListView lvLanguage;

    /**
     * Rows in display order: English at index 0, then the flagged languages in the fixed order of
     * the checks in onCreate.
     */
    private ArrayList<LanguagePOJO> languageList;
    private LanguageAdapter languageAdapter;
    private SharedPreferences sharedPreferencesLocale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android rejects window features requested after content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.language_activity);
        // Binding needs the inflated layout, so it must follow setContentView; it fills the three
        // @BindView fields.
        ButterKnife.bind(this);
        txtTitleContent.setText(getResources().getString(R.string.R219));
        cancelLabel.setVisibility(View.VISIBLE);
        cancelLabel.setText(getResources().getString(R.string.R10857));
        cancelLabel.setTextColor(getResources().getColor(R.color.blue_200));
        cancelLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sharedPreferencesLocale = PreferenceManager.getDefaultSharedPreferences(this);

        languageList = new ArrayList<>();
        LanguagePOJO languagePOJO = new LanguagePOJO();
        languagePOJO.setLanguage(getResources().getString(R.string.english));
        languagePOJO.setLanguageCode(getResources().getString(R.string.english_code));
        languageList.add(languagePOJO);

        // Each optional language is added only when its boolean resource is true, so resource
        // values decide which rows appear. Example: with only nepali and french set, the list is
        // English, Nepali, French at positions 0, 1 and 2.
        if (getResources().getBoolean(R.bool.nepali)) {
            LanguagePOJO languagePOJO1 = new LanguagePOJO();
            languagePOJO1.setLanguage(getResources().getString(R.string.nepali));
            languagePOJO1.setLanguageCode(getResources().getString(R.string.nepali_code));
            languageList.add(languagePOJO1);
        }

        if (getResources().getBoolean(R.bool.pashto)) {
            LanguagePOJO languagePOJO2 = new LanguagePOJO();
            languagePOJO2.setLanguage(getResources().getString(R.string.pashto));
            languagePOJO2.setLanguageCode(getResources().getString(R.string.pashto_code));
            languageList.add(languagePOJO2);
        }

        if (getResources().getBoolean(R.bool.dari)) {
            LanguagePOJO languagePOJO3 = new LanguagePOJO();
            languagePOJO3.setLanguage(getResources().getString(R.string.dari));
            languagePOJO3.setLanguageCode(getResources().getString(R.string.dari_code));
            languageList.add(languagePOJO3);
        }

        if (getResources().getBoolean(R.bool.arabic)) {
            LanguagePOJO languagePOJO4 = new LanguagePOJO();
            languagePOJO4.setLanguage(getResources().getString(R.string.arabic));
            languagePOJO4.setLanguageCode(getResources().getString(R.string.arabic_code));
            languageList.add(languagePOJO4);
        }

        if (getResources().getBoolean(R.bool.chinese)) {
            LanguagePOJO languagePOJO5 = new LanguagePOJO();
            languagePOJO5.setLanguage(getResources().getString(R.string.chinese));
            languagePOJO5.setLanguageCode(getResources().getString(R.string.chinese_code));
            languageList.add(languagePOJO5);
        }

        if (getResources().getBoolean(R.bool.indonesian)) {
            LanguagePOJO languagePOJO6 = new LanguagePOJO();
            languagePOJO6.setLanguage(getResources().getString(R.string.indonesian));
            languagePOJO6.setLanguageCode(getResources().getString(R.string.indonesian_code));
            languageList.add(languagePOJO6);
        }

        if (getResources().getBoolean(R.bool.russian)) {
            LanguagePOJO languagePOJO7 = new LanguagePOJO();
            languagePOJO7.setLanguage(getResources().getString(R.string.russian));
            languagePOJO7.setLanguageCode(getResources().getString(R.string.russian_code));
            languageList.add(languagePOJO7);
        }

        if (getResources().getBoolean(R.bool.bengali)) {
            LanguagePOJO languagePOJO8 = new LanguagePOJO();
            languagePOJO8.setLanguage(getResources().getString(R.string.bengali));
            languagePOJO8.setLanguageCode(getResources().getString(R.string.bengali_code));
            languageList.add(languagePOJO8);
        }

        if (getResources().getBoolean(R.bool.spanish)) {
            LanguagePOJO languagePOJO9 = new LanguagePOJO();
            languagePOJO9.setLanguage(getResources().getString(R.string.spanish));
            languagePOJO9.setLanguageCode(getResources().getString(R.string.spanish_code));
            languageList.add(languagePOJO9);
        }

        if (getResources().getBoolean(R.bool.albanian)) {
            LanguagePOJO languagePOJO10 = new LanguagePOJO();
            languagePOJO10.setLanguage(getResources().getString(R.string.albanian));
            languagePOJO10.setLanguageCode(getResources().getString(R.string.albanian_code));
            languageList.add(languagePOJO10);
        }

        if (getResources().getBoolean(R.bool.french)) {
            LanguagePOJO languagePOJO11 = new LanguagePOJO();
            languagePOJO11.setLanguage(getResources().getString(R.string.french));
            languagePOJO11.setLanguageCode(getResources().getString(R.string.french_code));
            languageList.add(languagePOJO11);
        }

        // The static code is set before the adapter is created and attached; with nothing stored
        // it falls back to LocaleHelper.DEFAULT_LANGUAGE_CODE. This preference key must stay
        // identical to the one written in the click handler.
        LanguageAdapter.selectedLanguageCode = sharedPreferencesLocale.getString("Locale.Helper.Selected.Language", LocaleHelper.DEFAULT_LANGUAGE_CODE);
        languageAdapter = new LanguageAdapter(this, languageList);
        lvLanguage.setAdapter(languageAdapter);
        lvLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item comes from the adapter by position, which follows languageList order;
                // in the example above, position 2 yields the French entry.
                LanguagePOJO languagePOJO = (LanguagePOJO) adapterView.getAdapter().getItem(position);
                LanguageAdapter.selectedLanguageCode = languagePOJO.getLanguageCode();
                // The list data is unchanged, so only a redraw is needed after the static
                // selection moves.
                languageAdapter.notifyDataSetChanged();
                if (sharedPreferencesLocale != null) {
                    // commit writes synchronously, so the new code is stored before LoginActivity
                    // is started; apply could still be pending at that point.
                    sharedPreferencesLocale.edit().putString("Locale.Helper.Selected.Language", languagePOJO.getLanguageCode()).commit();
                }
                Intent intent = new Intent(LanguageActivity.this, LoginActivity.class);
                // CLEAR_TOP closes any activities above an existing LoginActivity in the task
                // instead of stacking another copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing keeps the language list from reappearing on return from LoginActivity;
                // the transition call follows so it applies to this exit.
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces the default back handling without calling super: the screen just finishes with the
     * slide animation, and the cancel button reuses this path.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
