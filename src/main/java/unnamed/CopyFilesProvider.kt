/*
 * Serves the copies the app writes into the cache's "copies" folder to other apps, read-only, as
 * DOCX. uriFor builds a content uri whose last segment is the file name, and fileFor maps that
 * segment back to a file. A uri resolves only when it names an existing file directly inside that
 * folder. The provider only reads: inserts, updates and deletes change nothing.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/** Lets the app a made copy is sent to read it: the files in the cache's "copies" folder, read-only. */
class CopyFilesProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    /**
     * Every uri is reported as DOCX, whatever file it names.
     */
    override fun getType(uri: Uri): String = DOCX

    /**
     * The requested mode is ignored and the file is always opened read-only; a uri that does not
     * resolve throws FileNotFoundException.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileFor(uri) ?: throw FileNotFoundException(uri.toString()), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val file = fileFor(uri) ?: return null
        // With no projection, the display name and the size are returned.
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        // Columns other than the display name and the size get null.
        val row = columns.map {
            when (it) {
                OpenableColumns.DISPLAY_NAME -> file.name
                OpenableColumns.SIZE -> file.length()
                else -> null
            }
        }
        return MatrixCursor(columns, 1).apply { addRow(row) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    /** The copy a uri names, when it is a file right in the copies folder. */
    private fun fileFor(uri: Uri): File? {
        // Both paths are made canonical so that a segment like "../x" resolves outside the folder
        // and fails the parent check.
        val directory = directory(context!!).canonicalFile
        val file = File(directory, uri.lastPathSegment ?: return null).canonicalFile
        return file.takeIf { it.isFile && it.parentFile == directory }
    }

    companion object {
        const val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

        /**
         * mkdirs runs on every call, so the folder exists before a copy is written into it.
         */
        fun directory(context: Context): File = File(context.cacheDir, "copies").apply { mkdirs() }

        /**
         * The authority is the package name plus ".copies"; it must match the authority this
         * provider is registered under.
         */
        fun uriFor(context: Context, name: String): Uri =
            Uri.Builder().scheme("content").authority(context.packageName + ".copies").appendPath(name).build()
    }
}
