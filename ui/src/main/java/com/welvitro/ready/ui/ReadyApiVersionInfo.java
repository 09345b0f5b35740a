package com.welvitro.ready.ui;

import java.util.Comparator;

/**
 * A version of Ready! API, such as 1.2.0 or 1.3.0-SNAPSHOT, that compares with another.
 */
public class ReadyApiVersionInfo implements Comparator<ReadyApiVersionInfo> {
    private final String version;
    private final String[] numbers;
    private final String qualifier;

    public ReadyApiVersionInfo(String version) {
        // A null version throws here. Surrounding whitespace is dropped before parsing and is not
        // kept for display.
        this.version = version.trim();
        // The limit of 2 splits only at the first dash, so "1.3.0-beta-2" has the qualifier
        // "beta-2".
        String[] parts = this.version.split("-", 2);
        numbers = parts[0].split("\\.");
        qualifier = parts.length > 1 ? parts[1] : "";
    }

    /**
     * The dotted numbers compare in order as numbers, a missing one counting as 0; with equal
     * numbers a release is newer than a version with a qualifier such as -SNAPSHOT.
     */
    @Override
    public int compare(ReadyApiVersionInfo version, ReadyApiVersionInfo other) {
        // Each position compares as a number, so 1.10.0 is newer than 1.9.2. The shorter version
        // counts as 0 where it has no number, so 1.2 equals 1.2.0.
        for (int i = 0; i < Math.max(version.numbers.length, other.numbers.length); i++) {
            int result = Long.compare(version.number(i), other.number(i));
            if (result != 0) {
                return result;
            }
        }
        // If exactly one side has no qualifier, that side is newer. If both have none, the result
        // is 0.
        if (version.qualifier.isEmpty() || other.qualifier.isEmpty()) {
            return Boolean.compare(version.qualifier.isEmpty(), other.qualifier.isEmpty());
        }
        // Two qualifiers compare as plain strings.
        return version.qualifier.compareTo(other.qualifier);
    }

    private long number(int index) {
        // Everything from the first non-digit is dropped, so "12rc" counts as 12 and "rc" counts
        // as 0.
        String digits = index < numbers.length ? numbers[index].replaceAll("\\D.*", "") : "";
        // More digits than a long holds makes parseLong throw NumberFormatException.
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    @Override
    public String toString() {
        return version;
    }
}
