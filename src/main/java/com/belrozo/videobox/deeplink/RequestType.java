/*
 * Enum of request kinds, each carrying a long code (0 or 1), with a lookup from the code back to
 * the constant. fromNumber delegates to Companion.fromValue, which scans values() in declaration
 * order and returns the first constant whose value matches.
 */
package com.belrozo.videobox.deeplink;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RequestType {
    RequestTypeNone(0L),
    RequestTypeDeepLink(1L);
    
    public static final Companion Companion = new Companion(null);
    private final long value;

    RequestType(long value) {
        this.value = value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * @return the type with the given value; throws NoSuchElementException if no type matches.
         */
        public final RequestType fromValue(long value) {
            // Example: 1 returns RequestTypeDeepLink, while 2 matches nothing and throws.
            RequestType requestType = null;
            RequestType[] values = values();
            for (RequestType requestType2 : values) {
                if (requestType2.getValue() == value) {
                    requestType = requestType2;
                    break;
                }
            }
            if (requestType != null) {
                return requestType;
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

    public static final RequestType fromNumber(long number) {
        return Companion.fromValue(number);
    }

    public final long getValue() {
        return this.value;
    }
}
