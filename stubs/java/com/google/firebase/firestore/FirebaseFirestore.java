// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), for running the app here: the collections are the documents StandInDocuments holds.
package com.google.firebase.firestore;

/**
 * The database: one instance, whose collections are read from {@link StandInDocuments} (no network, no
 * FirebaseApp needed). Only what the app calls: {@link #getInstance()} and {@link #collection(String)}.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** The collection at this path; a collection the stand-in doesn't hold reads as empty, as Firestore's do. */
    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be null or empty.");
        }
        return new CollectionReference(collectionPath);
    }
}
