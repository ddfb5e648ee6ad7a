/*
 * Stand-in for com.google.firebase.firestore.ServerTimestamp (Firebase Firestore, not served).
 * A Date property marked with it that is null when an object is written gets the write time.
 */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ServerTimestamp {
}
