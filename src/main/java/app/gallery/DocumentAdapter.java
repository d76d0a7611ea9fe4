/*
 * Shows recovered document files as cards, one per DeletedFile. Each card gets a PDF or generic
 * document icon chosen from the file name, and a delete overlay when the item's isSelected flag is
 * set. The adapter stores the list it is given rather than a copy, so selection flags changed
 * elsewhere show on the next bind. Click and long-click handling goes to listener objects built on
 * each bind with the adapter and the position. openFile launches an external viewer using the
 * Context captured when a view holder is created.
 */
package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.io.File;
import java.util.ArrayList;

import app.recover.deleted.DeletedFile;
import app.recover.monitor.StatusFiles;
import app.recover.monitor.SelectionListener;
import kotlin.text.StringsKt;

public final class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<DeletedFile> items;
    public SelectionListener callback;
    /**
     * Set in onCreateViewHolder from the parent view and null before the first holder is created,
     * so getContext and openFile can only be used after the list has created a row.
     */
    public Context context;

    public DocumentAdapter(ArrayList<DeletedFile> items, SelectionListener callback) {

        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only hands a
        // recycled holder back to the same position. onCreateViewHolder ignores viewType, so every
        // row still uses the same layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder overwrites the stored Context with the parent's. openFile later uses
        // that Context to build the provider URI and to start the viewer.
        this.context = parent.getContext();

        SharedPreferences _context = this.context.getSharedPreferences("WhatsDeletedPref", 0);
        SharedPreferences.Editor pref = _context.edit();
        StatusFiles statusFiles = new StatusFiles(getContext());

        View documentLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.documents_layout, parent, false);
        return new DocumentHolder(documentLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns DocumentHolder.
        DocumentHolder documentHolder = (DocumentHolder) holder;

        try {

            documentHolder.name.setText(items.get(position).name);
            // The overlay is set from the item's flag on every bind, because the flag may have
            // changed since this holder was last shown.
            if (items.get(position).isSelected) {
                ((DocumentHolder) holder).deleteCard.setVisibility(View.VISIBLE);
            } else {
                ((DocumentHolder) holder).deleteCard.setVisibility(View.GONE);
            }

            // The match is case-sensitive because ignoreCase is false: "notes.pdf" gets the PDF
            // icon, while "NOTES.PDF" and "notes.docx" get the generic one.
            if (StringsKt.endsWith(items.get(position).name, ".pdf", false)) {
                documentHolder.icon.setImageResource(R.drawable.pdf);
            } else {
                documentHolder.icon.setImageResource(R.drawable.doc);
            }

            // Both listeners capture the position at bind time, so they act on whatever item sits
            // at that index when the card is pressed.
            documentHolder.card.setOnClickListener(new DocumentClickListener(this, position, holder));
            documentHolder.card.setOnLongClickListener(new DocumentLongClickListener(this, position, documentHolder));

        } catch (RuntimeException e) {
            // Binding errors, such as a position no longer in the list, are only logged, and the
            // row is left partly filled.
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * type is the MIME type the viewer is asked for, for example "application/pdf".
     */
    public void openFile(File file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android N (API 24) a content URI from FileProvider is used. Its authority is the
        // package name plus ".provider", so for package "a.b" it is "a.b.provider", and a provider
        // must be declared with that authority. Older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(),getContext().getApplicationContext().getPackageName() + ".provider",file);
        } else{
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri,type);
        // NEW_TASK lets the launch work from a non-Activity Context. The read grant lets the
        // viewing app open the content URI without holding its own storage permission.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the requested MIME type, a toast is shown instead of
            // letting the exception escape.
            Toast.makeText(getContext(), "No Application found to open this type of file.", Toast.LENGTH_LONG).show();
        }
    }

    public static final class DocumentHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final CardView deleteCard;
        public final CardView card;
        public final TextView name;

        public DocumentHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder so binds don't repeat findViewById. The casts
            // assume documents_layout declares these ids with these view types.
            View imgDocView = itemView.findViewById(R.id.imgDoc);
            this.icon = (ImageView) imgDocView;
            View nameDocView = itemView.findViewById(R.id.nameDoc);
            this.name = (TextView) nameDocView;
            View cardDocView = itemView.findViewById(R.id.cardDoc);
            this.card = (CardView) cardDocView;
            View cardDelView = itemView.findViewById(R.id.cardDel);
            this.deleteCard = (CardView) cardDelView;
        }
    }
}
