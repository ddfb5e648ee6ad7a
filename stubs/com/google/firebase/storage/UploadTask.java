/*
 * Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage, not served): an upload
 * to the in-memory bucket, complete as soon as it is made.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(Task<TaskSnapshot> done) {
        super(done);
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
