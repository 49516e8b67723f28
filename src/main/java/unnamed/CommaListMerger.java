/*
 * Merges two comma-separated lists into one: each input loses its leading and trailing commas, an
 * empty or all-comma side yields the other side, and two non-empty sides are joined with a single
 * comma.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zznr;

public final class CommaListMerger extends zznr {
    // Strips leading and trailing commas; returns null when nothing but commas remains.
    @Nullable
    private static String trimCommas(@Nullable String input) {
        // Null and "" are returned as they are, so the scans below always start with at least one
        // character.
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        int indexBegin = 0;
        int indexEnd = input.length();
        while (indexBegin < input.length() && input.charAt(indexBegin) == ',') ++indexBegin;
        while (indexEnd > 0 && input.charAt(indexEnd - 1) == ',') --indexEnd;
        if (indexEnd < indexBegin) {
            return null;
        } else if (indexBegin == 0 && indexEnd == input.length()) {
            return input;
        } else {
            return input.substring(indexBegin, indexEnd);
        }
    }

    @Override
    public final String a(@Nullable String input1, String input2) {
        input1 = trimCommas(input1);
        input2 = trimCommas(input2);
        // If both sides are empty or all commas, input2's trimmed value, null or "", is returned.
        if (TextUtils.isEmpty(input1)) return input2;
        if (TextUtils.isEmpty(input2)) return input1;
        // For example ",a,b," and "c," trim to "a,b" and "c" and give "a,b,c"; the builder is
        // sized to the exact result length.
        return new StringBuilder(String.valueOf(input1).length() + 1 + String.valueOf(input2).length()).append(input1).append(",").append(input2).toString();
    }
}
