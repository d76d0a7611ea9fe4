/*
 * Removes files from the app's own saved folder when a file with the same name exists in a
 * messenger media folder and that messenger copy was last modified more than 15 minutes ago. Each
 * public method picks, for images, videos, audio and documents, the current folder if it exists or
 * else the legacy one, and passes it to checkWhatsAppFolders. Voice notes are checked only in the
 * subfolder chosen by findNewestSubfolder. The checks run one after another, each suspending until
 * its IO pass finishes.
 */
package app.recover.duplicates

import android.content.Context
import android.util.Log
import app.recover.monitor.FileUtils
import app.recover.monitor.StatusFiles
import java.io.File
import java.util.Arrays
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteDuplicateFiles {

    /**
     * Compares the saved "WhatsApp" folder against five messenger folders in turn.
     */
    suspend fun deleteWhatsAppFiles(context: Context) {
        val statusFiles = StatusFiles(context)
        val whatsAppImages: String
        // The legacy path is used without checking that it exists; if it is missing, every saved
        // name falls into the not-found log branch and nothing is deleted.
        if (StatusFiles.whatsAppImages.exists()) {
            whatsAppImages = StatusFiles.whatsAppImages.toString()
        } else {
            whatsAppImages = StatusFiles.whatsAppImagesLegacy.toString()
        }
        this.checkWhatsAppFolders(context, "WhatsApp", whatsAppImages)
        val whatsAppVideos: String
        if (StatusFiles.whatsAppVideos.exists()) {
            whatsAppVideos = StatusFiles.whatsAppVideos.toString()
        } else {
            whatsAppVideos = StatusFiles.whatsAppVideosLegacy.toString()
        }
        this.checkWhatsAppFolders(context, "WhatsApp", whatsAppVideos)

        val whatsAppAudio: String
        if (StatusFiles.whatsAppAudio.exists()) {
            whatsAppAudio = StatusFiles.whatsAppAudio.toString()
        } else {
            whatsAppAudio = StatusFiles.whatsAppAudioLegacy.toString()
        }
        this.checkWhatsAppFolders(context, "WhatsApp", whatsAppAudio)

        val whatsAppDocuments: String
        if (StatusFiles.whatsAppDocuments.exists()) {
            whatsAppDocuments = StatusFiles.whatsAppDocuments.toString()
        } else {
            whatsAppDocuments = StatusFiles.whatsAppDocumentsLegacy.toString()
        }
        this.checkWhatsAppFolders(context, "WhatsApp", whatsAppDocuments)

        // The trailing "/" is needed because findNewestSubfolder builds child paths by plain
        // concatenation, and its result is appended here the same way.
        val voiceNotesPath = statusFiles.getWhatsAppVoiceNotesPath() + "/"
        // If no subfolder qualifies, findNewestSubfolder returns "", so the voice-notes root
        // itself is checked.
        val newestSubfolder = voiceNotesPath + this.findNewestSubfolder(voiceNotesPath)
        this.checkWhatsAppFolders(context, "WhatsApp", newestSubfolder)
    }

    /**
     * Same sequence as deleteWhatsAppFiles, but with the "Business" saved folder and the Business
     * paths.
     */
    suspend fun deleteWhatsAppBusinessFiles(context: Context) {
        val statusFiles = StatusFiles(context)
        val businessImages: String
        if (StatusFiles.businessImages.exists()) {
            businessImages = StatusFiles.businessImages.toString()
        } else {
            businessImages = StatusFiles.businessImagesLegacy.toString()
        }
        this.checkWhatsAppFolders(context, "Business", businessImages)
        val businessVideos: String
        if (StatusFiles.businessVideos.exists()) {
            businessVideos = StatusFiles.businessVideos.toString()
        } else {
            businessVideos = StatusFiles.businessVideosLegacy.toString()
        }
        this.checkWhatsAppFolders(context, "Business", businessVideos)

        val businessAudio: String
        if (StatusFiles.businessAudio.exists()) {
            businessAudio = StatusFiles.businessAudio.toString()
        } else {
            businessAudio = StatusFiles.businessAudioLegacy.toString()
        }
        this.checkWhatsAppFolders(context, "Business", businessAudio)

        val businessDocuments: String
        if (StatusFiles.businessDocuments.exists()) {
            businessDocuments = StatusFiles.businessDocuments.toString()
        } else {
            businessDocuments = StatusFiles.businessDocumentsLegacy.toString()
        }
        this.checkWhatsAppFolders(context, "Business", businessDocuments)

        val voiceNotesPath = statusFiles.getBusinessVoiceNotesPath() + "/"
        val newestSubfolder = voiceNotesPath + this.findNewestSubfolder(voiceNotesPath)
        this.checkWhatsAppFolders(context, "Business", newestSubfolder)
    }

    /**
     * whatsAppType selects the saved folder through FileUtils.getDirectory, and whatsAppPath is
     * the messenger folder where the same names are looked up.
     */
    suspend fun checkWhatsAppFolders(
        context: Context,
        whatsAppType: String,
        whatsAppPath: String
    ) {
        withContext(Dispatchers.IO) {
            try {
                if (FileUtils.getDirectory(context, whatsAppType).exists()) {
                    val listFiles = FileUtils.getDirectory(context, whatsAppType).listFiles()
                    val length = listFiles.size

                    for (i in 0 until length) {
                        val name = listFiles[i].name
                        // .nomedia marker files are never compared or deleted.
                        if (name.endsWith(".nomedia")) continue

                        val fileInWAFolder = File(whatsAppPath, listFiles[i].name)
                        if (fileInWAFolder.exists()) {
                            // Age is in milliseconds: a messenger file changed 20 minutes ago
                            // gives 1,200,000, which is above 900,000, so the saved copy is
                            // deleted; one changed 10 minutes ago gives 600,000, so it is kept.
                            val age = System.currentTimeMillis() - fileInWAFolder.lastModified()
                            // only remove the saved copy once the original is older than 15 minutes
                            if (age > 900000L) {
                                // Points at the same saved entry as listFiles[i], rebuilt from the
                                // directory and the name.
                                val savedCopy = File(FileUtils.getDirectory(context, whatsAppType), listFiles[i].name)
                                if (savedCopy.exists()) {
                                    // The log line runs whether or not delete returns true.
                                    savedCopy.delete()
                                    Log.e("Duplicate", " File Deleted From My Folder")

                                } else {
                                    Log.e("Duplicate", "File Not Exits in My Folder: $savedCopy")

                                }
                            }
                        } else {
                            Log.e("Duplicate", "Return: whatsAppPath Not Exits  $whatsAppPath")

                        }
                    }

                }
            } catch (e: RuntimeException) {
                // A RuntimeException stops the remaining names in this pass and is only printed,
                // so the caller goes on to the next folder.
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the first entry name, followed by "/", that is a directory and is not ".nomedia",
     * taking entries in reverse string order. It returns "" if the folder is missing, empty or has
     * no such entry.
     */
    fun findNewestSubfolder(path: String): String {
        var folderName = ""

        try {
            val dir = File(path)
            if (dir.exists()) {
                val folders = dir.list()
                if (folders != null && folders.isNotEmpty()) {
                    // The order is by string, not by number: entries "10", "9" and ".nomedia" sort
                    // to "9", "10", ".nomedia", so "9/" is chosen if it is a directory.
                    Arrays.sort(folders, Collections.reverseOrder<Any?>())
                    val size = folders.size

                    for (j in 0 until size) {
                        // path must already end with "/" for this check to look inside it.
                        val folder = path + folders[j] + "/"
                        if (folders[j] != ".nomedia" && File(folder).isDirectory) {
                            folderName = folders[j] + "/"
                            break
                        }
                    }

                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        return folderName
    }

}
