package app.recover.monitor;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.activity.d0_2;

import com.bumptech.glide.manager.b_2;

import text.Regex;
import text.StringReplaceUtils;

/**
 * Turns content, document and file URIs into filesystem paths where it can, and returns null
 * otherwise.
 */
public final class UriPathResolver {
    public static final ContentPathResolver resolverHelper = new ContentPathResolver();

    public static final class ContentPathResolver {
        // Reads the _data column of the first matching row
        public final String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
            b_2.m(context, "context");
            String[] projection = {"_data"};
            Cursor cursor = null;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                b_2.j(uri);
                cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the provider does not expose _data.
                    return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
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
     * Non-document URIs are resolved by scheme. Document URIs are resolved by the authority of
     * their provider.
     */
    public final String getPathFromUri(Context context, Uri uri) {
        b_2.m(context, "context");
        Uri contentUri = null;
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            if (StringReplaceUtils.isEqual("content", uri.getScheme(), true)) {
                ContentPathResolver contentPathResolver = resolverHelper;
                // For the Photos authority, the last path segment is returned as the path, without
                // running a query.
                return b_2.i("com.google.android.apps.photos.content", uri.getAuthority()) ? uri.getLastPathSegment() : contentPathResolver.queryDataColumn(context, uri, null, null);
            }
            if (StringReplaceUtils.isEqual("file", uri.getScheme(), true)) {
                return uri.getPath();
            }
            return null;
        }
        ContentPathResolver contentPathResolver2 = resolverHelper;
        if (b_2.i("com.android.externalstorage.documents", uri.getAuthority())) {
            String documentId = DocumentsContract.getDocumentId(uri);
            b_2.l(documentId, "docId");
            // The document id has the form volume:relative path, for example "primary:DCIM/a.jpg"
            // gives <storage root>/DCIM/a.jpg. Volumes other than primary fall through to null.
            String[] parts = (String[]) new Regex(":").split(documentId).toArray(new String[0]);
            if (StringReplaceUtils.isEqual("primary", parts[0], true)) {
                return d0_2.a(Environment.getExternalStorageDirectory().toString(), "/", parts[1]);
            }
        } else {
            if (b_2.i("com.android.providers.downloads.documents", uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
                // The document id must be numeric; otherwise Long.valueOf throws
                // NumberFormatException.
                Long valueOf = Long.valueOf(documentId);
                b_2.l(valueOf, "valueOf(id)");
                Uri withAppendedId = ContentUris.withAppendedId(downloadsUri, valueOf.longValue());
                b_2.l(withAppendedId, "withAppendedId(\n        \u2026eOf(id)\n                )");
                return contentPathResolver2.queryDataColumn(context, withAppendedId, null, null);
            }
            if (b_2.i("com.android.providers.media.documents", uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                b_2.l(documentId, "docId");
                // The document id has the form type:id, for example "image:42" queries Images with
                // _id 42.
                String[] mediaParts = (String[]) new Regex(":").split(documentId).toArray(new String[0]);
                String type = mediaParts[0];
                if (b_2.i("image", type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (b_2.i("video", type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (b_2.i("audio", type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // If the type is not image, video or audio, contentUri stays null and the check
                // inside queryDataColumn rejects it.
                return contentPathResolver2.queryDataColumn(context, contentUri, "_id=?", new String[]{mediaParts[1]});
            }
        }
        return null;
    }
}
