/*
 * Wraps a stored shared document. Its file name serves as the list title and left label, and the
 * note serves as the detail text. toShareableDocumentData copies the id and file name into a plain
 * data object for handing on.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.jsonmapped.ShareableDocumentData;

/**
 * A document shared with the care team: its file ("upload_file_name", "upload_file_size") and the note sent with it.
 */
public class SharedDocument extends BaseModel implements IsFormatted {

    public SharedDocument(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public SharedDocument(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.SHARED_DOCUMENT, rrId, true);
    }

    public String uploadFileName() {
        return stringValueForKey("upload_file_name", "");
    }

    public String leftLabelText(Context ctx) {
        return uploadFileName();
    }

    /**
     * Only the id and file name are copied; the note and the file size are not carried over.
     */
    public ShareableDocumentData toShareableDocumentData() {
        ShareableDocumentData data = new ShareableDocumentData();
        data.id = mRrId;
        data.uploadFileName = uploadFileName();
        return data;
    }

    @Override
    public CharSequence listTitle(Context ctx) {
        return uploadFileName();
    }

    /**
     * The detail and short forms both show only the note, or "" when there is none.
     */
    public CharSequence formattedDetail(Context ctx) {
        return stringValueForKey("note", "");
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return stringValueForKey("note", "");
    }
}
