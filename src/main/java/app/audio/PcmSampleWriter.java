/*
 * Turns raw PCM bytes from an extractor input into timed samples made of whole blocks, buffering
 * at most about a tenth of a second. The constructor checks the block size and builds the output
 * format. format publishes a SampleEvent and hands that format to the sample reader, and seek
 * resets the timing and buffer state. Repeated write calls fill the buffer, then commit every
 * complete block while leftover bytes wait for the next call.
 */
package app.audio;

import StringHelpers.MessageBuilder;

import util.Codes;

import app.runtime.BellHolder;
import app.runtime.MediaFormatBuilder;
import app.runtime.ParserException;

import format.PcmFormat;

import java.io.IOException;

import extractor.ExtractorInput;
import extractor.LifecycleEvent;
import extractor.TrackOutput;

public final class PcmSampleWriter implements RetryTask {
    public final int bufferSize;
    public final PcmFormat pcmFormat;
    public final BellHolder outputFormat;
    /**
     * Bytes already handed to sampleReader but not yet committed in a sample, from 0 up to
     * bufferSize.
     */
    public int pendingBytes;
    public final LifecycleEvent sampleReader;
    public long startTimeUs;
    /**
     * Blocks committed since the last seek; this count sets the timestamp of the next sample.
     */
    public long blocksWritten;
    public final TrackOutput trackOutput;

    public PcmSampleWriter(TrackOutput trackOutput, LifecycleEvent sampleReader, PcmFormat pcmFormat, String mimeType, int pcmEncoding) throws ParserException {
        this.trackOutput = trackOutput;
        this.sampleReader = sampleReader;
        this.pcmFormat = pcmFormat;

        // Stereo 16-bit audio gives 2 * 16 / 8 = 4 bytes per frame, so blockSize must be exactly
        // 4.
        int bytesPerFrame = pcmFormat.channelCount * pcmFormat.bitsPerSample / 8;
        if (pcmFormat.blockSize != bytesPerFrame) {
            throw ParserException.create(MessageBuilder.newBuilder("Expected block size: ", bytesPerFrame, "; got: ")
                    .append(pcmFormat.blockSize).toString(), null);
        }
        int bitrate = pcmFormat.sampleRate * bytesPerFrame * 8;
        // At 44100 Hz with 4-byte frames this gives 17640 bytes, about 100 ms. The max keeps at
        // least one frame, so at 5 Hz it gives 4 bytes instead of 2.
        this.bufferSize = Math.max(bytesPerFrame, (pcmFormat.sampleRate * bytesPerFrame) / 10);
        MediaFormatBuilder builder = new MediaFormatBuilder();
        builder.mimeType = mimeType;
        builder.bitrate = bitrate;
        builder.averageBitrate = bitrate;
        builder.maxInputSize = this.bufferSize;
        builder.channelCount = pcmFormat.channelCount;
        builder.sampleRate = pcmFormat.sampleRate;
        builder.pcmEncoding = pcmEncoding;
        this.outputFormat = new BellHolder(builder);
    }

    @Override
    public void seek(long startTimeUs) {
        this.startTimeUs = startTimeUs;
        this.pendingBytes = 0;
        this.blocksWritten = 0L;
    }

    @Override
    public void format(int dataSize, long timeUs) {
        SampleEvent builder = new SampleEvent(pcmFormat, 1, dataSize, timeUs);
        trackOutput.publish(builder);
        sampleReader.setFormat(outputFormat);
    }

    @Override
    public boolean write(ExtractorInput input, long remainingBytes) throws IOException {
        // A -1 from appendData means the input has ended, so the remaining count is set to zero
        // and the loop stops.
        while (remainingBytes > 0 && pendingBytes < bufferSize) {
            int bytesToRead = (int) Math.min(bufferSize - pendingBytes, remainingBytes);
            int bytesRead = sampleReader.appendData(input, bytesToRead, true);

            if (bytesRead == -1) {
                remainingBytes = 0L;
            } else {
                pendingBytes += bytesRead;
                remainingBytes -= bytesRead;
            }
        }

        int bytesInBuffer = pendingBytes;
        int blockSize = pcmFormat.blockSize;
        int blockCount = bytesInBuffer / blockSize;

        if (blockCount > 0) {
            // With blocksWritten 44100 at 44100 Hz, the sample starts one second after
            // startTimeUs.
            long sampleTimeUs = startTimeUs + Codes.scaleValue(blocksWritten, 1000000L, pcmFormat.sampleRate);

            int bytesToWrite = blockCount * blockSize;
            // With 10 pending bytes and 4-byte blocks, 8 bytes are committed and 2 stay pending,
            // so no partial frame is ever written.
            int bytesLeft = pendingBytes - bytesToWrite;
            sampleReader.commitSample(sampleTimeUs, 1, bytesToWrite, bytesLeft, null);
            blocksWritten += blockCount;
            pendingBytes = bytesLeft;
        }

        // True once the requested data is all read or the input has ended, even if some bytes are
        // still pending.
        return remainingBytes <= 0;
    }
}
