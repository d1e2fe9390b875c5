// Stand-in for org.schabi.newpipe.extractor.downloader.Downloader of NewPipe Extractor (JitPack
// only): the base type of the app's downloader. The request methods are left out: nothing here
// extracts.
package org.schabi.newpipe.extractor.downloader;

public abstract class Downloader {
}
