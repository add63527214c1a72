// Stand-in for Cloud Firestore's CollectionReference, for running the app here: reads a collection StandInDocuments holds.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A collection by its path. {@link #get()} answers with every document in it, as a completed task (the served tasks
 * API calls its listeners on the main thread, as Firestore's are).
 */
public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        try {
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> document : StandInDocuments.collection(path).entrySet()) {
                documents.add(new QueryDocumentSnapshot(document.getKey(), document.getValue()));
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
