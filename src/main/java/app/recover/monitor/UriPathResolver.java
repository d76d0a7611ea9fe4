/*
 * Turns a content, file or document Uri into a filesystem path string, or null when no path can be
 * found. getPathFromUri first checks whether the Uri is a document Uri. Document Uris are handled
 * by provider authority, and all others by scheme. Lookups backed by a database end in
 * ContentPathResolver.queryDataColumn, which reads the _data column of the first row; the static
 * resolverHelper holds the one shared instance.
 */
package app.recover.monitor;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;


import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UriPathResolver {
    public static final ContentPathResolver resolverHelper = new ContentPathResolver();

    public static final class ContentPathResolver {
        // Reads the _data column of the first matching row
        public final String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
            Intrinsics.checkNotNullParameter(context, "context");
            String[] projection = {"_data"};
            Cursor cursor = null;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                Intrinsics.checkNotNull(uri);
                // A null cursor or zero rows gives null; the finally block closes the cursor on
                // every return and on any exception.
                cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex gives -1 if the provider does not expose _data: no path then.
                    int column = cursor.getColumnIndex("_data");
                    return column < 0 ? null : cursor.getString(column);
                }
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Document Uris resolve by authority: external storage ids map to a path under the storage
     * root, downloads ids to a downloads row, and media ids to a MediaStore row. Any other
     * authority, or a volume other than primary, falls through to null.
     */
    public final String getPathFromUri(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Uri contentUri = null;
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            if (StringsKt.equals("content", uri.getScheme(), true)) {
                ContentPathResolver contentPathResolver = resolverHelper;
                // For the photos provider authority the last path segment is returned as-is
                // without a query; any other content Uri is looked up through its _data column.
                return Intrinsics.areEqual("com.google.android.apps.photos.content", uri.getAuthority()) ? uri.getLastPathSegment() : contentPathResolver.queryDataColumn(context, uri, null, null);
            }
            if (StringsKt.equals("file", uri.getScheme(), true)) {
                return uri.getPath();
            }
            return null;
        }
        ContentPathResolver contentPathResolver = resolverHelper;
        if (Intrinsics.areEqual("com.android.externalstorage.documents", uri.getAuthority())) {
            String documentId = DocumentsContract.getDocumentId(uri);
            Intrinsics.checkNotNullExpressionValue(documentId, "docId");
            String[] parts = new Regex(":").split(documentId, 0).toArray(new String[0]);
            // Example: the document id "primary:DCIM/a.jpg" splits into "primary" and
            // "DCIM/a.jpg", giving <storage root>/DCIM/a.jpg; "primary" is matched ignoring case.
            if (StringsKt.equals("primary", parts[0], true)) {
                return Environment.getExternalStorageDirectory().toString() + "/" + parts[1];
            }
        } else {
            if (Intrinsics.areEqual("com.android.providers.downloads.documents", uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
                // Only a numeric document id names a downloads row; any other id, such as
                // "msf:12" on newer releases, gives no path.
                Long id = StringsKt.toLongOrNull(documentId);
                if (id == null) {
                    return null;
                }
                Intrinsics.checkNotNullExpressionValue(id, "valueOf(id)");
                Uri withAppendedId = ContentUris.withAppendedId(downloadsUri, id.longValue());
                Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(\n        \u2026eOf(id)\n                )");
                return contentPathResolver.queryDataColumn(context, withAppendedId, null, null);
            }
            if (Intrinsics.areEqual("com.android.providers.media.documents", uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                Intrinsics.checkNotNullExpressionValue(documentId, "docId");
                String[] mediaParts = new Regex(":").split(documentId, 0).toArray(new String[0]);
                // Example: "image:17" selects the images table and queries _id=? with "17" as its
                // argument.
                String type = mediaParts[0];
                if (Intrinsics.areEqual("image", type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (Intrinsics.areEqual("video", type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (Intrinsics.areEqual("audio", type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // If the type is not image, video or audio, contentUri stays null and there is no
                // path.
                return contentUri == null ? null : contentPathResolver.queryDataColumn(context, contentUri, "_id=?", new String[]{mediaParts[1]});
            }
        }
        return null;
    }
}
