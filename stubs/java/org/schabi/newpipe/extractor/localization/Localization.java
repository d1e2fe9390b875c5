// Stand-in for org.schabi.newpipe.extractor.localization.Localization of NewPipe Extractor
// (JitPack only): a language code with an optional country code; the default is en-GB.
package org.schabi.newpipe.extractor.localization;

public final class Localization {
    public static final Localization DEFAULT = new Localization("en", "GB");

    private final String languageCode;
    private final String countryCode;

    public Localization(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    /** The country code, or "" when there is none. */
    public String getCountryCode() {
        return countryCode == null ? "" : countryCode;
    }
}
