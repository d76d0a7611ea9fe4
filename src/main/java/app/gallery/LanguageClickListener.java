/*
 * Handles a tap on a language row: it marks the row as selected, stores the tapped language's code
 * in shared preferences, and then has the adapter rebind every row. The adapter, row holder and
 * position are captured when the listener is built, so the position refers to the filtered list as
 * it stood at bind time.
 */
package app.gallery;

import android.view.View;

import app.purchase.AppPrefs;
import app.recover.deleted.Language;

import java.util.List;
import java.util.Objects;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder rowHolder;
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageAdapter.LanguageViewHolder rowHolder, LanguageAdapter adapter, int position) {
        this.rowHolder = rowHolder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter.LanguageViewHolder rowHolder = this.rowHolder;
        LanguageAdapter adapter = this.adapter;
        int position = this.position;

        try {
            rowHolder.selectedLayout.setVisibility(View.VISIBLE);
            AppPrefs prefs = adapter.languagePrefs;
            List<Language> languages = adapter.filteredLanguages;
            // If the filtered list has changed since binding, this index can be out of range; the
            // catch below only logs that, and the row's indicator is already visible by then.
            String selectedLanguage = String.valueOf(languages.get(position).code);
            Objects.requireNonNull(prefs);
            prefs.editor.putString("SelectedLanguage", selectedLanguage);
            // commit writes synchronously, so the stored choice is in place before the rows
            // rebind.
            prefs.editor.commit();

            adapter.notifyDataSetChanged();

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
