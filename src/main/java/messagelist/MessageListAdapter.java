/*
 * Shows a list of recovered messages in a RecyclerView, one row per Messages item with its text
 * and time. Each bind wires the row's click, long-click and delete-icon listeners, which read and
 * change the shared items list, the dialogShowing flag and each item's selectedMedia flag.
 * Long-pressing shows the delete icon, tapping hides it and may open a media screen, and the icon
 * opens a delete confirmation. The repository used for deletes is created in onBindViewHolder, so
 * it exists only after the first row is bound.
 */
package messagelist;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.MessageRepository;
import com.app.recover.database.Messages;

import com.app.recover.activities.RecoverAppController;
import com.app.recover.activities.ShowClickedActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {
    /**
     * True while a delete confirmation is open; DeleteClickListener sets it and
     * DeleteConfirmListener clears it.
     */
    public boolean dialogShowing;
    /**
     * Backing list, changed in place by the row listeners; the adapter keeps the caller's list
     * reference.
     */
    public ArrayList<Messages> items;
    public MessageRepository messagesRepository;

    public MessageListAdapter(ArrayList<Messages> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // A new repository is built on every bind and replaces the previous one; only the latest
        // is used for deletes.
        this.messagesRepository = new MessageRepository(holder.itemView.getContext());
        holder.messageLayout.setOnClickListener(new HideIconClickListener(this, position, holder));
        // selectedMedia must be non-null for every item, or binding throws.
        Boolean selectedMedia = this.items.get(position).selectedMedia;
        Intrinsics.checkNotNull(selectedMedia);
        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it last showed.
        if (selectedMedia.booleanValue()) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }
        String message = this.items.get(position).message;
        // Messages containing this marker are shown in red, the others in the layout's black.
        if (StringsKt.contains((CharSequence) message, (CharSequence) "This message was recovered on Recovery App", false)) {
            holder.messageText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color_red));
        } else {
            holder.messageText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
        }
        // The text is parsed as HTML, so tags in stored messages render as markup.
        holder.messageText.setText(Html.fromHtml(this.items.get(position).message));
        Long timestamp = this.items.get(position).timestamp;
        // The pattern hh:mm a gives 12-hour time with a marker, so a local time of 14:05 shows as
        // 02:05 PM; a null timestamp would fail when formatted.
        Format format = new SimpleDateFormat("hh:mm a");
        holder.timeText.setText(format.format(timestamp));
        // All listeners capture position, the position at bind time, not the live adapter position.
        holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, holder, position));
        holder.messageLayout.setOnClickListener(new MediaTypeClickListener(this, position, holder));
        holder.messageLayout.setOnLongClickListener(new ShowIconLongClickListener(this, position, holder));
    }

    /**
     * MediaTypeClickListener sets mediaTabIndex before calling here; this method sets openMediaTab
     * and launches ShowClickedActivity from the row's context.
     */
    public final void openMessage(Context context) {
        RecoverAppController.openMediaTab = true;
        Intent intent = new Intent(context, ShowClickedActivity.class);
        // Reuses the screen if it is already on top instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because the RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new MessageViewHolder(view);
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public static final Companion companion = new Companion();
        public final ImageView deleteIcon;
        public final View rootView;
        public final LinearLayout messageLayout;
        public final TextView messageText;
        public final TextView timeText;

        /**
         * Looks up each child view once, so binding does no searches; a missing id fails here
         * through the null checks.
         */
        public MessageViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            View messageTxtView = itemView.findViewById(R.id.messageTxt);
            Intrinsics.checkNotNullExpressionValue(messageTxtView, "itemView.findViewById(R.id.messageTxt)");
            this.messageText = (TextView) messageTxtView;
            View timeTxtView = itemView.findViewById(R.id.timeTxt);
            Intrinsics.checkNotNullExpressionValue(timeTxtView, "itemView.findViewById(R.id.timeTxt)");
            this.timeText = (TextView) timeTxtView;
            View llMainChatView = itemView.findViewById(R.id.llMainChat);
            Intrinsics.checkNotNullExpressionValue(llMainChatView, "itemView.findViewById(R.id.llMainChat)");
            this.messageLayout = (LinearLayout) llMainChatView;
            View deleteRlView = itemView.findViewById(R.id.deleteRl);
            Intrinsics.checkNotNullExpressionValue(deleteRlView, "itemView.findViewById(R.id.deleteRl)");
            RelativeLayout relativeLayout = (RelativeLayout) deleteRlView;
            View iconDeleteView = itemView.findViewById(R.id.iconDelete);
            Intrinsics.checkNotNullExpressionValue(iconDeleteView, "itemView.findViewById(R.id.iconDelete)");
            this.deleteIcon = (ImageView) iconDeleteView;
        }

        public static final class Companion {
        }
    }
}
