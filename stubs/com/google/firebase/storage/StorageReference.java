/*
 * Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage, not served): a
 * path in the in-memory bucket. The download URL is a file:// Uri of a copy of the bytes in the
 * app's cache folder (firebase-storage/<path>), which Glide and the app can load back.
 */
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps bytes in the FirebaseStorage map and writes a cache file on each getDownloadUrl call; a
 * missing object fails with FileNotFoundException, where Firebase Storage gives a StorageException
 * with code ERROR_OBJECT_NOT_FOUND.
 */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    @NonNull
    public UploadTask putBytes(@NonNull byte[] bytes) {
        synchronized (storage) {
            storage.objects.put(path, bytes.clone());
        }
        return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
    }

    @NonNull
    public Task<Uri> getDownloadUrl() {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.objects.get(path);
        }
        if (bytes == null) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        Context app = StandInApp.context();
        if (app == null) {
            return Tasks.forException(new IllegalStateException("No application to keep the file in"));
        }
        File file = new File(new File(app.getCacheDir(), "firebase-storage"), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
