/*
 * Handles a tap on a deleted-file row. While selectedCount is positive, it flips the file's
 * isSelected flag, its overlay and the shared count. Otherwise it leaves selection mode and opens
 * the file through the adapter, with a MIME type guessed from the file's extension. Afterwards it
 * recounts the selected files across the adapter's items and reports none, some or all to the
 * adapter's callback.
 */
package app.gallery;

import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.activities.DeletedContainerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.recover.deleted.DeletedFile;

public final class DocumentClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final int position;
    /**
     * Stored as the base holder type and cast to DocumentHolder where the overlay is needed.
     */
    public final RecyclerView.ViewHolder holder;

    public DocumentClickListener(DocumentAdapter documentAdapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = documentAdapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        DocumentAdapter documentAdapter = this.adapter;
        int position = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
        try {
            // Above zero, selectedCount means selection mode is on and counts the selected files.
            if (DeletedContainerActivity.selectedCount > 0) {
                List<DeletedFile> listFiles = documentAdapter.items;
                if (listFiles.get(position).isSelected) {
                    ((DocumentAdapter.DocumentHolder) viewHolder).deleteCard.setVisibility(View.GONE);
                    documentAdapter.items.get(position).isSelected = false;
                    DeletedContainerActivity.selectedCount--;
                    // Clearing the last selection ends selection mode through onSelectionEnded.
                    if (DeletedContainerActivity.selectedCount == 0) {
                        documentAdapter.callback.onSelectionEnded();
                    }
                } else {
                    ((DocumentAdapter.DocumentHolder) viewHolder).deleteCard.setVisibility(View.VISIBLE);
                    documentAdapter.items.get(position).isSelected = true;
                    DeletedContainerActivity.selectedCount++;
                }
            } else {
                DeletedContainerActivity.isSelecting = false;
                DeletedContainerActivity.selectedCount = 0;
                File file = new File(documentAdapter.items.get(position).path);
                String path = String.valueOf(documentAdapter.items.get(position).path);
                // The extension is taken from the file name alone; for example, "notes.pdf" gives
                // "pdf", which the platform's MIME map turns into "application/pdf".
                String extension = MimeTypeMap.getFileExtensionFromUrl(new File(path).getName());
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                String mimeType = type;
                // Unknown extensions are opened with a generic type
                if (mimeType == null) {
                    mimeType = "*/*";
                }
                // openFile receives both the File and the chosen type string.
                documentAdapter.openFile(file, mimeType);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Selections are recounted from the flags over every item, so 4 of 4 files gives
        // onAllSelected and 0 gives onNoneSelected.
        Iterable fileItems = documentAdapter.items;
        Collection selectedItems = new ArrayList();
        for (Object element : fileItems) {
            if (((DeletedFile) element).isSelected) {
                selectedItems.add(element);
            }
        }
        List<DeletedFile> filteredSelected = (List<DeletedFile>) selectedItems;
        if (filteredSelected.isEmpty()) {
            documentAdapter.callback.onNoneSelected();
        } else if (filteredSelected.size() == documentAdapter.items.size()) {
            documentAdapter.callback.onAllSelected();
        } else {
            documentAdapter.callback.onSomeSelected(filteredSelected.size());
        }
    }
}
