/*
 * Singleton comparator that sorts files by name in reverse lexicographic order, so "b.txt" comes
 * before "a.txt".
 */
package app.ui;

import java.io.File;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class FileNameSorter implements Comparator {

    public static final FileNameSorter INSTANCE = new FileNameSorter();

    // Orders files by name, descending
    @Override
    public final int compare(Object o1, Object o2) {
        File a = (File) o1;
        File b = (File) o2;
        String name = b.getName();
        String otherName = a.getName();
        Intrinsics.checkNotNullExpressionValue(otherName, "o1.name");
        // Comparing b's name to a's reverses the order: a="x1", b="x2" gives a positive result,
        // placing x2 first; case-sensitive.
        return name.compareTo(otherName);
    }
}
