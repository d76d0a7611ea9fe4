package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.activities.RecoveredActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.util.ArrayList;

import messagelist.MessageListAdapter;
import messagelist.RecyclerViewSection;

/**
 * Conversation list: one row per date, each holding that date's messages.
 */
public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.SectionViewHolder> {
    public final RecoveredActivity activity;
    public final ArrayList<RecyclerViewSection> sections;

    /**
     * The list is stored as passed, not copied; changes made to it later show only after a notify
     * call on this adapter.
     */
    public MessageAdapter(RecoveredActivity activity, ArrayList<RecyclerViewSection> sections) {
        this.activity = activity;
        this.sections = sections;
    }

    @Override
    public final int getItemCount() {
        // One row per section; an empty list shows nothing.
        return this.sections.size();
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_section_layout, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        RecyclerViewSection section = this.sections.get(position);
        holder.dateText.setText(section.label);
        // Each bind installs a new layout manager and adapter, so a recycled row never keeps the
        // previous section's messages.
        holder.messagesRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
        holder.messagesRecycler.setAdapter(new MessageListAdapter(section.items));
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final RecyclerView messagesRecycler;

        public SectionViewHolder(View itemView) {
            super(itemView);
            // The section layout must contain both ids; a missing one leaves the field null and
            // binding then fails.
            this.dateText = itemView.findViewById(R.id.dateTxt);
            this.messagesRecycler = itemView.findViewById(R.id.messagesRecycler);
        }
    }
}
