package app.recover.files;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.io.File;

import kotlin.text.StringsKt;

/**
 * Copies the newest non-".nomedia" child of a media subfolder, reached through a Storage Access
 * Framework tree URI.
 */
public final
class LatestFileTask implements Runnable {
    public final boolean personal;

    public final String subDirectory;

    public final Context context;

    public
    LatestFileTask(final boolean personal, final String subDirectory, final Context context) {
        this.personal = personal;
        this.subDirectory = subDirectory;
        this.context = context;
    }

    @Override
    public final void run() {
        Cursor cursor = null;
        try {
            // True selects the standard media root; false selects the Business one.
            final String path = personal ? WhatsAppPaths.instance.getMediaUri() : WhatsAppPaths.instance.getBusinessMediaUri();
            final Uri srcRoot = Uri.parse(path + WhatsAppPaths.instance.encodePath(subDirectory));
            final ContentResolver resolver = context.getContentResolver();
            final Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(srcRoot, DocumentsContract.getDocumentId(srcRoot));
            // Only the document id and last-modified columns are read; getString(0) and getLong(1)
            // below depend on that order.
            cursor = resolver.query(childrenUri, new String[]{"document_id", "last_modified"}, null, null, null);
            // The provider lists the children in no set order, so the cursor is moved to the
            // newest one that is not a ".nomedia" entry. With none the cursor is left before the
            // first row, so getString throws and the catch swallows it.
            int newest = -1;
            long newestTime = Long.MIN_VALUE;
            while (cursor.moveToNext()) {
                if (!StringsKt.contains(cursor.getString(0), ".nomedia", false) && cursor.getLong(1) > newestTime) {
                    newest = cursor.getPosition();
                    newestTime = cursor.getLong(1);
                }
            }
            cursor.moveToPosition(newest);

            // Walk back from the newest child, skipping ".nomedia" entries, and copy the first real file found
            while (true) {
                final String documentUriString = DocumentsContract.buildDocumentUriUsingTree(srcRoot, cursor.getString(0)).toString();

                if (!StringsKt.contains(documentUriString, ".nomedia", false)) {
                    final HelperForFiles helper = HelperForFiles.instance;
                    final String originalPath = helper.getPathFromUri(context, DocumentsContract.buildDocumentUriUsingTree(srcRoot, cursor.getString(0)));

                    // An empty path means the URI could not be mapped to a file, so nothing is
                    // copied but the cursor is still closed.
                    if (!"".equals(originalPath)) {
                        final File srcFile = new File(originalPath);
                        Log.d("String123", "Saving last created.............");
                        // Trailing slash is added because copyFile takes the parent folder as a
                        // directory prefix.
                        final String parentFolderSrc = srcFile.getParent() + '/';

                        helper.copyFile(context, parentFolderSrc, subDirectory, srcFile.getName(), personal);
                    }
                    cursor.close();
                    return;
                }

                cursor.moveToPrevious();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }
}
