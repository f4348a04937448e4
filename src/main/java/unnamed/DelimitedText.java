/*
 * Extracts the text between the last occurrence of a start delimiter and the last occurrence of an
 * end delimiter, used here to turn a file path into a bare name. Both helpers scan the whole
 * string: at each character equal to the delimiter's first character they compare the characters
 * that follow and keep the position of the latest full match.
 */
package unnamed;

//Substring class
public final class DelimitedText {

    // Index just past the last occurrence of delimiter, or 0 if there is none.
    private static int indexAfter(String sourceString, String delimiter) {
        int startIndex = 0;
        for (int index = 0; index < sourceString.length(); index++) {
            if (sourceString.charAt(index) == delimiter.charAt(0)) {
                String substring = "";
                int innerIndex = index;
                for (int delimiterIndex = 0; delimiterIndex < delimiter.length(); delimiterIndex++) {
                    // When the delimiter runs past the end of the string, charAt throws and is
                    // skipped; the collected text is then shorter than the delimiter, so no match
                    // is recorded.
                    try {
                        if (sourceString.charAt(innerIndex) == delimiter.charAt(delimiterIndex))
                            substring = substring + sourceString.charAt(innerIndex);
                        innerIndex++;
                    } catch (Exception e) {
                    }
                }
                if (substring.equals(delimiter))
                    startIndex = innerIndex;
            }
        }
        return startIndex;
    }

    public static String substringBetween(String sourceString, String startDelimiter, String endDelimiter) {
        // For "/music/a.b.mp3" with "/" and ".", the start falls after the last "/" and the end at
        // the last ".", giving "a.b". With no end match, the end is 0 and substring throws
        // whenever the start is past 0.
        int startIndex = indexAfter(sourceString, startDelimiter);
        int endIndex = indexBefore(sourceString, endDelimiter);
        return sourceString.substring(startIndex, endIndex);
    }

    // Index of the start of the last occurrence of delimiter, or 0 if there is none.
    private static int indexBefore(String sourceString, String delimiter) {
        int endIndex = 0;
        for (int index = 0; index < sourceString.length(); index++) {
            if (sourceString.charAt(index) == delimiter.charAt(0)) {
                String substring = "";
                int innerIndex = index;
                for (int delimiterIndex = 0; delimiterIndex < delimiter.length(); delimiterIndex++) {
                    try {
                        if (sourceString.charAt(innerIndex) == delimiter.charAt(delimiterIndex))
                            substring = substring + sourceString.charAt(innerIndex);
                        innerIndex++;
                    } catch (Exception e) {

                    }

                }
                if (substring.equals(delimiter)) {
                    endIndex = innerIndex - delimiter.length();
                }
            }
        }
        return endIndex;
    }


}
