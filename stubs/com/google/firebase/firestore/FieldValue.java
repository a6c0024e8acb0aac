package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * In-memory stand-in for Firestore's array field values, given to DocumentReference.update.
 * Elements are compared in their stored form with equals, so a map of Integers matches the same
 * map read back with Longs.
 */
public final class FieldValue {
    private final boolean union;
    private final List<Object> elements = new ArrayList<>();

    private FieldValue(boolean union, Object[] elements) {
        this.union = union;
        for (Object element : elements) {
            this.elements.add(FirebaseFirestore.toStored(element));
        }
    }

    /** Adds each element not already in the array; a missing or non-array field becomes one. */
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(true, elements);
    }

    /** Removes every element equal to one given; a missing or non-array field becomes empty. */
    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(false, elements);
    }

    /** Returns the new array for a field whose stored value is current. */
    ArrayList<Object> applyTo(Object current) {
        ArrayList<Object> array = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
        for (Object element : elements) {
            if (!union) {
                array.removeIf(item -> Objects.equals(item, element));
            } else if (!array.contains(element)) {
                array.add(element);
            }
        }
        return array;
    }
}
