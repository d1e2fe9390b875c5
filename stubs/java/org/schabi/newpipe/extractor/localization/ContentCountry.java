// Stand-in for org.schabi.newpipe.extractor.localization.ContentCountry of NewPipe Extractor
// (JitPack only): the country whose content is asked for; the default is that of
// Localization.DEFAULT.
package org.schabi.newpipe.extractor.localization;

public final class ContentCountry {
    public static final ContentCountry DEFAULT = new ContentCountry(Localization.DEFAULT.getCountryCode());

    private final String countryCode;

    public ContentCountry(String countryCode) {
        this.countryCode = countryCode;
    }
}
