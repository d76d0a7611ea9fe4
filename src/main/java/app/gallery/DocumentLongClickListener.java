/*
 * Enters selection mode on a long press of a file row, marking that file and setting the shared
 * counters only when no selection is running. It then reports the recounted selection to the
 * adapter's callback.
 */
package app.gallery;

import android.view.View;

import com.app.recover.activities.DeletedContainerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.recover.deleted.DeletedFile;

public final class DocumentLongClickListener implements View.OnLongClickListener {
    public final DocumentAdapter adapter;
    public final int position;
    public final DocumentAdapter.DocumentHolder holder;

    public DocumentLongClickListener(DocumentAdapter documentAdapter, int position, DocumentAdapter.DocumentHolder documentHolder) {
        this.adapter = documentAdapter;
        this.position = position;
        this.holder = documentHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        DocumentAdapter documentAdapter = this.adapter;
        int position = this.position;
        DocumentAdapter.DocumentHolder documentHolder = this.holder;
        // During an existing selection a long press changes no row, and only the report below is
        // sent.
        if (!DeletedContainerActivity.isSelecting) {
            try {
                // Set to 1 rather than incremented, since this press starts the selection.
                DeletedContainerActivity.selectedCount = 1;
                DeletedContainerActivity.isSelecting = true;
                documentAdapter.items.get(position).isSelected = true;
                documentHolder.deleteCard.setVisibility(View.VISIBLE);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        Iterable fileItems = documentAdapter.items;
        Collection selectedItems = new ArrayList();
        for (Object element : fileItems) {
            if (((DeletedFile) element).isSelected) {
                selectedItems.add(element);
            }
        }
        // An empty selection cancels, all files selected starts, and otherwise the count is
        // reported, e.g. 2 of 5 gives onSomeSelected(2).
        List<DeletedFile> filteredSelected = (List<DeletedFile>) selectedItems;
        if (filteredSelected.isEmpty()) {
            documentAdapter.callback.onNoneSelected();
        } else if (filteredSelected.size() == documentAdapter.items.size()) {
            documentAdapter.callback.onAllSelected();
        } else {
            documentAdapter.callback.onSomeSelected(filteredSelected.size());
        }
        // Returning true consumes the event, so the row's click listener does not run for the same
        // press.
        return true;
    }
}
