/*
 * Backs a RecyclerView of chats with a full list and a shown list that results from a name search,
 * using one card layout per row. getFilter supplies a Filter that builds the shown list in its
 * background pass and swaps it in on publish, then redraws every row. Each bind fills the row and
 * installs fresh ChatClickListener and ChatLongClickListener objects that hold that row's
 * position. Those listeners toggle isSelected through the shown list and report counts through
 * deleteAllCallback. The shown list holds the same Chat objects as the full list, so a flag set
 * through either list is seen by both.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.bumptech.glide.Glide;

import app.recover.monitor.StatusFiles;
import app.recover.monitor.SelectionListener;
import app.user.Chat;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Chat list with name search and multi-select; selection state lives on each Chat and a count is
 * kept in DeletedContainerActivity.selectedCount.
 */
public final class ChatAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Full, unfiltered data; searches always start from it, and the row listeners count selections
     * over it.
     */
    public List<Chat> chats;
    /**
     * The list that getItemCount and binding read; it starts as the very same list object as chats
     * and publishResults replaces it whole.
     */
    public List<Chat> filteredChats;
    /**
     * Receives onNoneSelected, onSomeSelected, onAllSelected and onSelectionEnded from the row
     * listeners.
     */
    public SelectionListener deleteAllCallback;
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first row is created.
     */
    public Context context;

    public ChatAdapter(List<Chat> chats, SelectionListener deleteAllCallback) {
        this.chats = chats;
        this.deleteAllCallback = deleteAllCallback;
        this.filteredChats = this.chats;
    }

    @Override
    public int getItemCount() {
        // Counts only shown rows, so a search with no matches gives zero rows.
        return this.filteredChats.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter on each call; it reads the adapter's fields when it runs, not when it is
        // created.
        return new ChatFilter(this);
    }

    public final class ChatFilter extends Filter {
        final ChatAdapter adapter;

        ChatFilter(ChatAdapter chatAdapter) {
            this.adapter = chatAdapter;
        }

        @Override
        public final Filter.FilterResults performFiltering(CharSequence constraint) {
            // performFiltering runs on the Filter's worker thread, not the main thread.
            String query = constraint.toString();
            List<Chat> filtered;
            // An empty query hands back the full list object itself rather than a copy.
            if (query.length() == 0) {
                filtered = this.adapter.chats;
            } else {
                ArrayList<Chat> matches = new ArrayList<>();
                for (Chat next : this.adapter.chats) {
                    String name = next.userName;
                    Locale locale = Locale.getDefault();
                    // Both sides are lowercased in the default locale and then compared as a
                    // substring, so the query "an" matches "Joanna" and "ANNA".
                    String lowerName = name.toLowerCase(locale);
                    String queryText = query;
                    Locale queryLocale = Locale.getDefault();
                    String lowerQuery = queryText.toLowerCase(queryLocale);
                    if (StringsKt.contains(lowerName, lowerQuery, false)) {
                        matches.add(next);
                    }
                }
                filtered = matches;
            }
            // Assigned only in publishResults, on the main thread, together with the notify.
            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
            this.adapter.filteredChats = (List<Chat>) filterResults.values;
            // A full refresh rebinds the visible rows, which also rebuilds their listeners with
            // positions into the new list.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's child views, which are looked up once for each inflated row.
     */
    public static final class ChatViewHolder extends RecyclerView.ViewHolder {
        /**
         * Overlay shown while the row's chat is selected.
         */
        public final CardView deleteCard;
        public final ImageView profileImage;
        public final TextView messageText;
        public final TextView nameText;
        public TextView timeText;

        public ChatViewHolder(View itemView) {
            super(itemView);
            View nameView = itemView.findViewById(R.id.name);
            this.nameText = (TextView) nameView;
            View profileView = itemView.findViewById(R.id.profile);
            this.profileImage = (ImageView) profileView;
            View messageView = itemView.findViewById(R.id.message);
            this.messageText = (TextView) messageView;
            View timeView = itemView.findViewById(R.id.times);
            this.timeText = (TextView) timeView;
            View deleteCardView = itemView.findViewById(R.id.deleteRl);
            this.deleteCard = (CardView) deleteCardView;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        this.context = parentContext;
        SharedPreferences pref = parentContext.getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE);
        pref.edit();
        Context savedContext = this.context;
        new StatusFiles(savedContext);
        // Rows come from chat_layout; attachToRoot is false because RecyclerView attaches the row
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_layout, parent, false);
        return new ChatViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder chatHolder = (ChatViewHolder) holder;

        // NO_POSITION is skipped because there is no item to read.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        try {
            // Visibility is set in both cases, so a rebound row never keeps its earlier selection
            // look.
            if (this.filteredChats.get(position).isSelected) {
                chatHolder.deleteCard.setVisibility(View.VISIBLE);
            } else {
                chatHolder.deleteCard.setVisibility(View.GONE);
            }
            // The demo chat shows the app icon as its avatar
            if (StringsKt.equals(this.filteredChats.get(position).userName, "Demo Chat", false)) {
                Glide.with(chatHolder.itemView.getContext()).load(R.drawable.ic_launcher_round).into(chatHolder.profileImage);
            } else if (this.filteredChats.get(position).userDp != null) {
                Glide.with(chatHolder.itemView.getContext()).load(this.filteredChats.get(position).userDp).into(chatHolder.profileImage);
            } else {
                Glide.with(chatHolder.itemView.getContext()).load(R.drawable.dp).into(chatHolder.profileImage);
            }
            chatHolder.nameText.setText(this.filteredChats.get(position).userName);
            // The message is parsed as HTML, so markup in it shows as styled text.
            chatHolder.messageText.setText(Html.fromHtml(this.filteredChats.get(position).message));
            Long currentTime = this.filteredChats.get(position).timeStamp;
            // Gives 12-hour time with an AM/PM marker in the default locale, reading the Long as
            // epoch milliseconds; for example, 14:05 local time shows "02:05 PM".
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
            String currentTimeD = formatter.format(currentTime);
            System.out.println(currentTimeD);
            chatHolder.timeText.setText(formatter.format(currentTime));

            // New listeners are made on each bind and capture this position, so a tap acts on the
            // item at that index of filteredChats.
            chatHolder.itemView.setOnClickListener(new ChatClickListener(this, position, chatHolder));
            chatHolder.itemView.setOnLongClickListener(new ChatLongClickListener(chatHolder, this, position));

        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e("RuntimeException", "" + e.getMessage());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position and needs a separate holder for each row.
        return position;
    }
}
