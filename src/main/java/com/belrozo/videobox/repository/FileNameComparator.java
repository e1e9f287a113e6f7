/*
 * Orders MMZoomFile objects by file name without regard to case, using the default locale from
 * LocaleHelper for the lowercasing.
 */
package com.belrozo.videobox.repository;

import com.belrozo.videobox.view.mm.MMZoomFile;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

import us.zoom.proguard.LocaleHelper;

public final class FileNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String secondLowerName = null;
        String firstFileName = ((MMZoomFile) first).getFileName();
        String firstLowerName = null;
        if (firstFileName != null) {
            Locale locale = LocaleHelper.getLocalDefault();
            String lowerCase = firstFileName.toLowerCase(locale);
            firstLowerName = lowerCase;
        }
        String secondFileName = ((MMZoomFile) second).getFileName();
        if (secondFileName != null) {
            Locale secondLocale = LocaleHelper.getLocalDefault();
            String secondLowerCase = secondFileName.toLowerCase(secondLocale);
            secondLowerName = secondLowerCase;
        }
        // Kotlin's compareValues puts a null name before any non-null one. For example,
        // "apple.txt" sorts before "Banana.pdf" because "apple.txt" is compared with "banana.pdf".
        return ComparisonsKt.compareValues(firstLowerName, secondLowerName);
    }
}
