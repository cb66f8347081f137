// Stand-in for Firebase Realtime Database (no server here): thrown when a value cannot be converted.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
