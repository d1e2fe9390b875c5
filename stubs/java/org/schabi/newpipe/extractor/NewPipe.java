// Stand-in for org.schabi.newpipe.extractor.NewPipe of NewPipe Extractor
// (com.github.TeamNewPipe:NewPipeExtractor, served by JitPack only, not Maven Central): holds the
// downloader, localization and content country the extractor would use. No extraction here.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public final class NewPipe {
    private static Downloader downloader;
    private static Localization preferredLocalization;
    private static ContentCountry preferredContentCountry;

    private NewPipe() {
    }

    public static void init(Downloader d, Localization l, ContentCountry c) {
        downloader = d;
        preferredLocalization = l;
        preferredContentCountry = c;
    }
}
