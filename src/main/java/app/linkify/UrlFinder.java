/*
 * Finds URLs in text with the twitter-text VALID_URL pattern and returns the accepted spans as
 * TextMatch objects. findUrls runs a chain of filters on each regex match, in order: a scheme
 * check, a trim of the domain to a VALID_TCO_URL match, IDN conversion of group 5 and a 4096
 * length cap. isEmptyText is the null-or-empty test used throughout.
 */
package app.linkify;

import com.twitter.twittertext.Regex;

import java.net.IDN;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

public final class UrlFinder {

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isEmptyText(CharSequence text) {
        if (text == null || text.length() == 0) {
            return true;
        }
        return false;
    }

    public static List<TextMatch> findUrls(String inputText) {
        if (isEmptyText(inputText)) {
            return Collections.emptyList();
        }

        // Text without any '.' yields an empty list without running the regex.
        if (inputText.indexOf('.') == -1) {
            return Collections.emptyList();
        }

        ArrayList<TextMatch> resultMatches = new ArrayList<>();

        Matcher matcher = Regex.VALID_URL.matcher(inputText);
        while (matcher.find()) {
            String inputScheme = matcher.group(4);

            // Without a scheme, skip matches whose group 2 is a bare host.
            if (isEmptyText(inputScheme)) {
                Matcher schemeMatcher = Regex.INVALID_URL_WITHOUT_PROTOCOL_MATCH_BEGIN.matcher(matcher.group(2));

                if (schemeMatcher.matches()) {
                    continue;
                }
            }

            String domain = matcher.group(3);
            int domainStart = matcher.start(3);
            int domainEndOfDomainPart = matcher.end(3);

            // If the domain group contains a VALID_TCO_URL match, only that part is kept and the
            // end offset moves to domainStart plus its length. A group 1 longer than 40 characters
            // drops the match.
            Matcher pathMatcher = Regex.VALID_TCO_URL.matcher(domain);
            if (pathMatcher.find()) {
                domain = pathMatcher.group(0);
                if (pathMatcher.group(1).length() > 40) {
                    continue;
                }
                domainEndOfDomainPart = domainStart + domain.length();
            }

            String inputDomain = matcher.group(5);
            int encodedLength = domain.length();

            if (isEmptyText(inputDomain)) {
                continue;
            }
            int inputDomainLength = inputDomain.length();

            String domainUnicode;
            try {
                // Labels that cannot be converted throw, and the match is skipped.
                domainUnicode = IDN.toASCII(inputDomain, IDN.ALLOW_UNASSIGNED);
            } catch (IllegalArgumentException ignored) {
                continue;
            } catch (IndexOutOfBoundsException ignored) {
                continue;
            }

            int domainUnicodeLength = domainUnicode.length();
            if (domainUnicodeLength == 0) {
                continue;
            }
            // Estimated length is the kept domain plus the growth of group 5 under ASCII
            // conversion, plus 8 when the scheme group is null. For example, 20 + 14 - 10 + 8 =
            // 32, which is under 4096.
            if (encodedLength + domainUnicodeLength - inputDomainLength
                    + (inputScheme == null ? 8 : 0)
                    > 4096) {
                continue;
            }
            resultMatches.add(new TextMatch(domainStart, domainEndOfDomainPart, domain, null, 1));
        }
        return resultMatches;
    }

}
