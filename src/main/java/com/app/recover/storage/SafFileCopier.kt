package com.app.recover.storage

import android.content.Context
import android.net.Uri
import app.recover.monitor.StatusFiles
import java.io.File

/**
 * Storage Access Framework helper: checks the kept grant of a folder the user picked (a tree URI)
 * and copies files, read through the content resolver, into the app's own folders.
 */
class SafFileCopier {
    companion object {
        /** True when access to the folder at treeUri was granted and kept (persisted). */
        fun hasAccess(context: Context, treeUri: String): Boolean {
            // Compares URI strings exactly, so treeUri must be written the same way as when the
            // grant was taken.
            return context.contentResolver.persistedUriPermissions.any {
                it.uri.toString() == treeUri && it.isReadPermission
            }
        }

        /** Copies a status into the status-saver folder of its type: "WhatsApp", else Business. */
        fun copyFile(context: Context, path: String, whatsAppType: String) {
            val dir = if (whatsAppType == "WhatsApp") StatusFiles.storageSetup.saverDir else StatusFiles.storageSetup.businessSaverDir
            dir.mkdirs()
            // The target name is the decoded last segment after its last '/', so "primary:a/b.mp4"
            // gives "b.mp4". An existing file of that name is overwritten.
            copy(context, path, File(dir, Uri.parse(path).lastPathSegment!!.substringAfterLast('/')))
        }

        /** Copies the document at documentUri to RecoverDeleted/folder/fileName in the app's files. */
        fun copyFile(context: Context, documentUri: String, fileName: String, folder: String) {
            // The folder under RecoverDeleted is not created here, so it must exist before the
            // copy.
            copy(context, documentUri, File(context.getExternalFilesDir("/RecoverDeleted"), "$folder/$fileName"))
        }

        private fun copy(context: Context, source: String, target: File) {
            // Plain paths are wrapped as file URIs, so both kinds are read through the content
            // resolver.
            val uri = if (source.startsWith("content://")) Uri.parse(source) else Uri.fromFile(File(source))
            // openInputStream can return null, and !! turns that into a NullPointerException. use
            // closes both streams even when the copy fails.
            context.contentResolver.openInputStream(uri)!!.use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
        }
    }
}
