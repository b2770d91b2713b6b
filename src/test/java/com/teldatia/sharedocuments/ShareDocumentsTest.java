/*
 * Robolectric tests drive the shared-documents screens: they list and download files the care team
 * shared and upload a patient's file to chosen clinicians. CareEndpoints seeds documents and
 * clinicians on the test server. The test follows each started screen with next, feeds picker
 * results back with receiveResult, and returns with returnTo so each result reaches the screen
 * that asked for it. Uploaded bytes are checked on the server, and shared-document models are
 * checked both there and in the app's local database.
 */
package com.teldatia.sharedocuments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.db.BaseModel;
import com.teldatia.db.SharedDocument;
import com.teldatia.logs.modelview.SharedDocumentView;
import com.teldatia.server.CareEndpoints;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Documents the team shared are listed (each row with its name, size and day) and one is
 * downloaded as it was shared and opened in a viewer through the FileProvider; the patient shares a
 * picked file with a note to the clinicians they choose, and it is listed as theirs; a file over
 * 20 MB, and sharing with no one chosen, are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDocumentsTest extends LoggingFlow {

    @Test
    public void sharedDocumentsAreListedDownloadedAndUploaded() throws Exception {
        // The second document's body, "Week 1 worksheet", is 16 bytes, the "16 B" the first row
        // must show.
        CareEndpoints.shareDocumentFromClinician(server, account, "meal-plan.pdf", "plan".getBytes(StandardCharsets.UTF_8), "Your plan");
        CareEndpoints.shareDocumentFromClinician(server, account, "worksheet.txt", "Week 1 worksheet".getBytes(StandardCharsets.UTF_8), "Fill in by Friday");

        ShareDocuments documents = fromMoreMenu("Share Documents", ShareDocuments.class);
        ListView list = documents.findViewById(R.id.listView);
        // The list fills once the documents load; the worksheet, shared second, is expected at row
        // 0.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        // Each row shows the file's name, its size and the day it was shared.
        assertEquals(List.of("worksheet.txt", "16 B", app.getString(R.string.today)), StandIn.texts(StandIn.row(list, 0)));

        // Opening the worksheet downloads it, then hands it to a viewer through the FileProvider.
        SharedDocument worksheet = (SharedDocument) list.getAdapter().getItem(0);
        assertEquals("worksheet.txt", worksheet.uploadFileName());
        // The manifest must request both storage permissions, and they are granted before the tap
        // so the download can write its file.
        List<String> asked = Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue("the manifest asks for the storage the download needs", asked.containsAll(
                List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(StandIn.row(list, 0));
        SharedDocumentView view = next(documents, SharedDocumentView.class);
        // The screen shows the note sent with the document, not its stored fields.
        assertEquals(List.of("Fill in by Friday"), StandIn.texts(view.findViewById(R.id.listView)));
        // The extra button starts the download screen for a result; it must finish with RESULT_OK
        // and a file URI whose file holds the shared bytes.
        click(view.findViewById(R.id.extraButton));
        assertEquals(SharedDocumentDownload.class.getName(),
                shadowOf(view).getNextStartedActivityForResult().intent.getComponent().getClassName());
        SharedDocumentDownload downloading = next(view, SharedDocumentDownload.class);
        idleUntil(downloading::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(downloading).getResultCode());
        File file = new File(Uri.parse(shadowOf(downloading).getResultIntent().getStringExtra("downloaded_file_uri")).getPath());
        assertEquals("Week 1 worksheet", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // Going back delivers the download result to the document view, which then starts a
        // viewer: ACTION_VIEW on a content URI under the app's provider authority, typed
        // text/plain, with read access granted, and the provider must serve the same bytes.
        returnTo(downloading, view);
        Intent viewer = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("content", viewer.getData().getScheme());
        assertEquals("com.teldatia.provider", viewer.getData().getAuthority());
        assertEquals("text/plain", viewer.getType());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (java.io.InputStream in = app.getContentResolver().openInputStream(viewer.getData())) {
            assertEquals("Week 1 worksheet", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // Sharing the patient's own file with two of the three linked clinicians.
        for (int clinician = 0; clinician < 3; clinician++) {
            // Three clinicians are linked, so the recipient list must reach three rows.
            CareEndpoints.linkClinician(server.state(), account, clinician);
        }
        click(documents.findViewById(R.id.segmentedYours));
        // The patient's own list starts empty.
        assertEquals(0, list.getAdapter().getCount());
        click(documents.findViewById(R.id.selectFileToUploadButton));
        ShareDocumentsSelectFileToUpload upload = next(documents, ShareDocumentsSelectFileToUpload.class);
        // A file over 20 MB is refused before anything is sent.
        File big = new File(app.getCacheDir(), "scan.pdf");
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(big, "rw")) {
            // 20 * 1024 * 1024 + 1 is 20971521 bytes, one byte over 20 MiB; setLength gives the
            // file that size without writing content.
            f.setLength(20 * 1024 * 1024 + 1);
        }
        click(upload.findViewById(R.id.chooseFileButton));
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult hands back the picker's result as if the user chose this file URI; a toast
        // must refuse it and the upload button stays gone.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big)));
        assertEquals(app.getString(R.string.file_too_large_to_share), toast());
        assertEquals(View.GONE, upload.findViewById(R.id.uploadButton).getVisibility());

        File picked = new File(app.getCacheDir(), "lab-results.txt");
        Files.write(picked.toPath(), "Iron is fine".getBytes(StandardCharsets.UTF_8));
        click(upload.findViewById(R.id.chooseFileButton));
        pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // "Iron is fine" is 12 bytes, so the size label must read "12 B".
        assertEquals(List.of("lab-results.txt", "12 B"), List.of(StandIn.texts(upload.findViewById(R.id.fileNameLabel)).get(0),
                StandIn.texts(upload.findViewById(R.id.fileSizeLabel)).get(0)));
        type(upload, R.id.fileDescriptionEdit, "From my GP");
        click(upload.findViewById(R.id.uploadButton));
        ShareDocumentsSelectRecipients recipients = next(upload, ShareDocumentsSelectRecipients.class);
        ListView clinicians = recipients.findViewById(R.id.listView);
        idleUntil(() -> clinicians.getAdapter().getCount() == 3);
        assertEquals(List.of("lab-results.txt"), StandIn.texts(recipients.findViewById(R.id.fileNameLabel)));
        // Sharing with no clinician chosen is refused.
        click(recipients.findViewById(R.id.shareButton));
        // The share screen must stay open after the refusal.
        assertEquals(app.getString(R.string.choose_at_least_one_clinician), toast());
        assertFalse(recipients.isFinishing());
        // Rows 0 and 2 are tapped, choosing two of the three clinicians; each row's box is found
        // by its "cb" tag.
        click(StandIn.row(clinicians, 0));
        click(StandIn.row(clinicians, 2));
        assertTrue(((CheckBox) StandIn.row(clinicians, 2).findViewWithTag("cb")).isChecked());
        // The upload count before sharing is the index awaited, so the wait is for this upload.
        int uploads = count("upload_shareable_document");
        click(recipients.findViewById(R.id.shareButton));
        // Sharing returns to the upload screen, which sends the file, then back to the list, where
        // the patient's list must show one document.
        returnTo(recipients, upload);
        awaitRequest("upload_shareable_document", uploads);
        returnTo(upload, documents);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // Index 2 is the third shared-document model, after the two seeded ones; it must name the
        // first and third clinicians, and the server file must hold the picked text.
        Map<String, Object> uploaded = attributes(models("shared_document").get(2));
        assertEquals("lab-results.txt", uploaded.get("upload_file_name"));
        assertEquals("From my GP", uploaded.get("note"));
        assertEquals(List.of("Dr. Ana Reyes", "Lena Brandt"), uploaded.get("shared_with"));
        assertTrue(new String(server.fileBytes((String) uploaded.get("file_url")), StandardCharsets.UTF_8).contains("Iron"));
        // The local database must hold all three documents, read with a limit of 10 from offset 0.
        assertEquals(3, BaseModel.models(app.db(), 10, 0, null, app.dbCryptoKey(),
                java.util.Collections.singletonList(BaseModel.ModelType.SHARED_DOCUMENT)).size());
    }

    @Test
    public void aFilePickedBeforeTheScreenIsRecreatedIsStillUploaded() throws Exception {
        CareEndpoints.linkClinician(server.state(), account, 0);
        ShareDocuments documents = fromMoreMenu("Share Documents", ShareDocuments.class);
        click(documents.findViewById(R.id.segmentedYours));
        click(documents.findViewById(R.id.selectFileToUploadButton));
        // The upload screen gets its own controller so the test can recreate it later.
        ActivityController<ShareDocumentsSelectFileToUpload> controller = Robolectric.buildActivity(
                ShareDocumentsSelectFileToUpload.class, shadowOf(documents).getNextStartedActivity()).setup();
        ShareDocumentsSelectFileToUpload upload = controller.get();
        File picked = new File(app.getCacheDir(), "lab-results.txt");
        Files.write(picked.toPath(), "Iron is fine".getBytes(StandardCharsets.UTF_8));
        click(upload.findViewById(R.id.chooseFileButton));
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        click(upload.findViewById(R.id.uploadButton));
        ShareDocumentsSelectRecipients recipients = next(upload, ShareDocumentsSelectRecipients.class);

        // The device is turned while the clinicians are chosen.
        upload = controller.recreate().get();
        ListView clinicians = recipients.findViewById(R.id.listView);
        idleUntil(() -> clinicians.getAdapter().getCount() == 1);
        click(StandIn.row(clinicians, 0));
        click(recipients.findViewById(R.id.shareButton));
        returnTo(recipients, upload);
        awaitRequest("upload_shareable_document", 0);
        idleUntil(upload::isFinishing);
        // The first shared-document model must be the uploaded file, with its bytes on the server.
        Map<String, Object> uploaded = attributes(awaitModels("shared_document", 1).get(0));
        assertEquals("lab-results.txt", uploaded.get("upload_file_name"));
        assertTrue(new String(server.fileBytes((String) uploaded.get("file_url")), StandardCharsets.UTF_8).contains("Iron"));
    }
}
