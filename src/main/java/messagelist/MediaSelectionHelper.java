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

/**
 * List adapter over a mutable message list; the click listeners read and change items,
 * dialogShowing and messagesRepository directly.
 */
public final class MediaSelectionHelper extends RecyclerView.Adapter<MediaSelectionHelper.MessageViewHolder> {
    /**
     * Shared by all rows so only one delete dialog can be open across the whole list.
     */
    public boolean dialogShowing;
    public ArrayList<Messages> items;
    public MessageRepository messagesRepository;

    public MediaSelectionHelper(ArrayList<Messages> items2) {
        Intrinsics.checkNotNullParameter(items2, "items");
        this.items = items2;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int i) {
        MessageViewHolder holder2 = holder;
        int i2 = i;
        // Set on every bind, so it exists before any delete can be confirmed from a bound row.
        this.messagesRepository = new MessageRepository(holder2.itemView.getContext());
        holder2.messageLayout.setOnClickListener(new HideIconClickListener(this, i2, holder2));
        // selectedMedia must be non-null for every item, or binding throws.
        Boolean valueOf = this.items.get(i2).selectedMedia;
        Intrinsics.checkNotNull(valueOf);
        if (valueOf.booleanValue()) {
            holder2.deleteIcon.setVisibility(0);
        } else {
            holder2.deleteIcon.setVisibility(8);
        }
        String str = this.items.get(i2).message;
        // Messages containing this marker are shown in red, the others in the layout's black.
        if (StringsKt.contains((CharSequence) str, (CharSequence) "This message was recovered on Recovery App", false)) {
            holder2.messageText.setTextColor(holder2.itemView.getContext().getResources().getColor(R.color.text_color_red));
        } else {
            holder2.messageText.setTextColor(holder2.itemView.getContext().getResources().getColor(R.color.black));
        }
        // Text is rendered as HTML, so markup in it is interpreted, not shown literally.
        holder2.messageText.setText(Html.fromHtml(this.items.get(i2).message));
        Long l = this.items.get(i2).timestamp;
        // 12-hour time with AM/PM, e.g. 14:05 shows as "02:05 PM". The timestamp is milliseconds;
        // a null one makes format throw.
        Format format = new SimpleDateFormat("hh:mm a");
        holder2.timeText.setText(format.format(l));
        // All listeners capture i2, the position at bind time, not the live adapter position.
        holder2.deleteIcon.setOnClickListener(new DeleteClickListener(this, holder2, i2));
        holder2.messageLayout.setOnClickListener(new MediaTypeClickListener(this, i2, holder2));
        holder2.messageLayout.setOnLongClickListener(new ShowIconLongClickListener(this, i2, holder2));
    }

    public final void openMessage(Context context) {
        // Flag is set before the screen starts so it can see a message was tapped.
        RecoverAppController.openMediaTab = true;
        Intent intent = new Intent(context, ShowClickedActivity.class);
        // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP: reuses the screen if it is already on top
        // instead of stacking another.
        intent.setFlags(536870912);
        context.startActivity(intent);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MessageViewHolder.Companion companion = MessageViewHolder.companion;
        // attachToRoot is false because RecyclerView attaches the row itself.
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
         * Each lookup must find its view in user_layout, or construction throws.
         */
        public MessageViewHolder(View itemView2) {
            super(itemView2);
            this.rootView = itemView2;
            View findViewById = itemView2.findViewById(R.id.messageTxt);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.messageTxt)");
            this.messageText = (TextView) findViewById;
            View findViewById2 = itemView2.findViewById(R.id.timeTxt);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.timeTxt)");
            this.timeText = (TextView) findViewById2;
            View findViewById3 = itemView2.findViewById(R.id.llMainChat);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.llMainChat)");
            this.messageLayout = (LinearLayout) findViewById3;
            View findViewById4 = itemView2.findViewById(R.id.deleteRl);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.deleteRl)");
            RelativeLayout relativeLayout = (RelativeLayout) findViewById4;
            View findViewById5 = itemView2.findViewById(R.id.iconDelete);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.iconDelete)");
            this.deleteIcon = (ImageView) findViewById5;
        }

        public static final class Companion {
        }
    }
}
