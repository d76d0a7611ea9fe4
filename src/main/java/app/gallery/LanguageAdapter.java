/*
 * Backs a searchable RecyclerView of languages. Each row shows a flag loaded from the app's
 * assets, the language name, and a highlight when its code equals the selected language stored in
 * AppPrefs. getFilter supplies a Filter that builds the shown list from the full list on a worker
 * thread and swaps it in with a full refresh. Each bind installs a LanguageClickListener that
 * carries the holder, the adapter and the row's position.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.bumptech.glide.Glide;

import app.purchase.AppPrefs;
import app.recover.deleted.Language;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The full list that the filter always searches.
     */
    public ArrayList<Language> languages;
    /**
     * The shown list that getItemCount and binding read; it starts as the same object as
     * languages.
     */
    public List<Language> filteredLanguages;
    public Context context;
    /**
     * Read on every bind, so a changed selection shows once the rows are rebound.
     */
    public AppPrefs languagePrefs;

    public LanguageAdapter(ArrayList<Language> languages, Context context) {
        this.languages = languages;
        this.context = context;
        // Built from the constructor's context, which Glide loads also use.
        AppPrefs appPrefs = new AppPrefs(this.context);
        this.languagePrefs = appPrefs;
        this.filteredLanguages = this.languages;
    }

    @Override
    public int getItemCount() {
        return this.filteredLanguages.size();
    }

    @Override
    public Filter getFilter() {
        return new LanguageFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from language_selection_layout; viewType is ignored because there is
        // only one row kind.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_selection_layout, parent, false);
        return new LanguageViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // NO_POSITION has no backing row, so binding stops before any list access.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        try {
            ((LanguageViewHolder) holder).nameText.setText(this.filteredLanguages.get(position).name);
            Context rowContext = this.context;
            Glide.with(rowContext).load("file:///android_asset/" + this.filteredLanguages.get(position).flagPath).into(((LanguageViewHolder) holder).flagImage);
            AppPrefs appPrefs = this.languagePrefs;
            // Highlight the language that is currently selected
            if (Objects.equals(appPrefs.getSelectedLanguage(), this.filteredLanguages.get(position).code)) {
                ((LanguageViewHolder) holder).selectedLayout.setVisibility(View.VISIBLE);
            } else {
                ((LanguageViewHolder) holder).selectedLayout.setVisibility(View.GONE);
            }
            // The listener gets this bind's position, which indexes the row in filteredLanguages.
            holder.itemView.setOnClickListener(new LanguageClickListener((LanguageViewHolder) holder, this, position));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public final class LanguageFilter extends Filter {
        final LanguageAdapter adapter;

        LanguageFilter(LanguageAdapter languageAdapter) {
            this.adapter = languageAdapter;
        }

        @Override
        public final Filter.FilterResults performFiltering(CharSequence constraint) {
            String query = constraint.toString();
            ArrayList<Language> filtered;
            // An empty query returns the full list object itself, not a copy.
            if (query.length() == 0) {
                filtered = this.adapter.languages;
            } else {
                filtered = new ArrayList<>();
                for (Language next : this.adapter.languages) {
                    String name = next.name;
                    Locale locale = Locale.getDefault();
                    String lowerName = name.toLowerCase(locale);
                    String queryText = query;
                    Locale queryLocale = Locale.getDefault();
                    // Both strings are lowercased in the default locale and matched as a
                    // substring, so "ENG" finds "English".
                    String lowerQuery = queryText.toLowerCase(queryLocale);
                    if (StringsKt.contains(lowerName, lowerQuery, false)) {
                        filtered.add(next);
                    }
                }
            }
            // The field is assigned only in publishResults, on the main thread, together with the
            // notify.
            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
            this.adapter.filteredLanguages = (List<Language>) filterResults.values;
            // The refresh redraws the visible rows, so their highlights and click positions follow
            // the new list.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the flag, name and highlight views, which are found once for each inflated row.
     */
    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flagImage;
        public final TextView nameText;
        public final LinearLayout selectedLayout;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            View langFlagView = itemView.findViewById(R.id.langFlag);
            this.flagImage = (ImageView) langFlagView;
            View langNameView = itemView.findViewById(R.id.langName);
            this.nameText = (TextView) langNameView;
            View upLayoutView = itemView.findViewById(R.id.upLayout);
            this.selectedLayout = (LinearLayout) upLayoutView;
        }
    }
}
