/*
 * Parses an SCTE-35 splice info section held in a ByteBuffer into a Metadata object carrying zero
 * or one splice command. decode first keeps a cached TimestampAdjuster in step with the input
 * buffer's timing. It then reads the 14-byte header with a bit reader and hands the byte reader,
 * positioned after that header, to a parser chosen by the command type. Both readers are reset
 * over the same array and advanced separately. Unknown command types, and private commands whose
 * length does not fit, yield an empty Metadata.
 */
package app.scte35;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;

import app.state5.CounterState;

import decoding.AudioProcessor;

import media.SearchRecentBinding;
import media.SettingsRenderers;
import media.TimestampAdjuster;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Decodes splice info sections and produces splice commands. */
public final class SpliceInfoDecoder extends AudioProcessor {

  /**
   * Byte reader for the command body; decode sets it to byte 14 and the parse helpers consume it
   * strictly in field order.
   */
  public final SettingsRenderers parsableBytes;
  /**
   * Bit reader used only for the header fields, which do not fall on byte boundaries.
   */
  public final SearchRecentBinding bitReader;

  /**
   * Kept across decode calls and replaced whenever the input's elapsedMillis differs from its
   * stored offset; parsed times are passed through it to get adjusted values.
   */
  public TimestampAdjuster timestampAdjuster;

  /** Creates a new SCTE-35 decoder. */
  public SpliceInfoDecoder() {
    super(0);
    parsableBytes = new SettingsRenderers();
    bitReader = new SearchRecentBinding();
  }

  /**
   * Each call resets both readers over the new buffer, so the adjuster is the only state that
   * carries over from the previous section.
   */
  @Override
  public final Metadata decode(CounterState inputBuffer, ByteBuffer buffer) {
    // The offset is read while holding the adjuster's monitor.
    long timestampOffset = 0;
    if (timestampAdjuster != null) {
      synchronized (timestampAdjuster) {
        timestampOffset = timestampAdjuster.timestampOffset;
      }
    }
    if (timestampAdjuster == null || inputBuffer.elapsedMillis != timestampOffset) {
      // Recreate the adjuster on first use or when the offset no longer matches.
      timestampAdjuster = new TimestampAdjuster(inputBuffer.totalMillis);
      // Example: totalMillis 5000 and elapsedMillis 2000 build an adjuster from 5000, then adjust
      // a sample time of 3000.
      timestampAdjuster.adjustSampleTimestamp(
          inputBuffer.totalMillis - inputBuffer.elapsedMillis);
    }
    // The backing array is read from index 0 up to limit, so the section must start at the
    // beginning of the array.
    byte[] sectionData = buffer.array();
    int sectionSize = buffer.limit();
    parsableBytes.reset(sectionData, sectionSize);
    bitReader.reset(sectionData, sectionSize);

    // Header layout in bits: 39 skipped, 33 for the PTS adjustment, 20 skipped, 12 for the command
    // length and 8 for the command type; that is 112 bits, or 14 bytes.
    bitReader.skipBits(/* numBits= */ 39);
    // The 33-bit value is the top bit shifted left 32 ORed with the low 32 bits masked to
    // unsigned, e.g. a top bit of 1 and low bits 0x10 give 4294967312.
    long ptsAdjustment =
        (((long) bitReader.readBits(/* numBits= */ 1)) << 32)
            | (bitReader.readBits(/* numBits= */ 32) & 0xFFFFFFFFL);
    bitReader.skipBits(/* numBits= */ 20);
    // This 12-bit field is used only in the private command case, as that command's length in
    // bytes.
    int sectionLength = bitReader.readBits(/* numBits= */ 12);
    int spliceCommandType = bitReader.readBits(/* numBits= */ 8);
    SpliceCommand command;
    // Byte 14 is where the 112 header bits end, so the parsers start at the command body.
    parsableBytes.setPosition(/* position= */ 14);

    switch (spliceCommandType) {
      case 0:
        command = new SpliceNullCommand();
        break;
      case 4:
        command =
            parseSpliceScheduleCommand(/* sectionData= */ parsableBytes);
        break;
      case 5:
        command =
            parseSpliceInsertCommand(
                /* sectionData= */ parsableBytes,
                ptsAdjustment,
                timestampAdjuster);
        break;
      case 6:
        {
          // The time is kept both as read and after passing through the adjuster, so the command
          // carries the raw and the adjusted form.
          long ptsTime = TimeSignalCommand.a(ptsAdjustment, parsableBytes);
          command =
              new TimeSignalCommand(ptsTime, timestampAdjuster.adjustTsTimestamp(ptsTime));
        }
        break;
      // Example: a 30-byte section leaves 16 bytes after the header, so lengths 4 to 16 are parsed
      // and any other length gives no command.
      case 255:
        // The command holds a 4 byte identifier and must fit in the section data.
        if (sectionLength < 4 || sectionLength > sectionSize - 14) {
          command = null;
        } else {
          command =
              parsePrivateCommand(
                  /* sectionData= */ parsableBytes, sectionLength, ptsAdjustment);
        }
        break;
      default:
        // Default returning null
        command = null;
        break;
    }
    // A missing command yields an empty entry array rather than null, so the caller always
    // receives a Metadata.
    return command == null
        ? new Metadata(new Metadata.Entry[0])
        : new Metadata(new Metadata.Entry[] {command});
  }

  /**
   * Reads the insert fields in wire order from the current position; every read advances the
   * reader, so dropping or reordering a read misaligns all later fields.
   */
  private static SpliceCommand parseSpliceInsertCommand(
      SettingsRenderers sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
    long spliceEventId = sectionData.readUnsignedInt();
    boolean spliceEventCancelled = (sectionData.readUnsignedByte() & 0x80) != 0;
    boolean outOfNetwork = false;
    boolean programSpliceFlag = false;
    boolean spliceImmediateFlag = false;
    // Long.MIN_VALUE + 1 marks a time that was not read; it stays when the flags skip the read.
    long programSplicePlaybackPositionUs = -9223372036854775807L;
    List<SpliceInsertCommand.b_2> componentSpliceList = Collections.emptyList();
    boolean autoReturn = false;
    long breakDuration = -9223372036854775807L;
    int uniqueProgramId = 0;
    int availNum = 0;
    int availsExpected = 0;
    // A cancelled event carries only its id and the cancel flag, so every other field keeps its
    // default.
    if (!spliceEventCancelled) {
      int headerByte = sectionData.readUnsignedByte();
      outOfNetwork = (headerByte & 0x80) != 0;
      programSpliceFlag = (headerByte & 0x40) != 0;
      boolean durationFlag = (headerByte & 0x20) != 0;
      spliceImmediateFlag = (headerByte & 0x10) != 0;
      // A single program time is read only when the splice is program-wide and not immediate,
      // because an immediate splice has no time field.
      if (programSpliceFlag && !spliceImmediateFlag) {
        programSplicePlaybackPositionUs = TimeSignalCommand.a(ptsAdjustment, sectionData);
      }
      // Without the program flag, component entries follow: a count byte, then for each one a tag
      // and, unless immediate, a time.
      if (!programSpliceFlag) {
        int componentCount = sectionData.readUnsignedByte();
        componentSpliceList = new ArrayList<>(componentCount);
        for (int i = 0; i < componentCount; i++) {
          int componentTag = sectionData.readUnsignedByte();
          long componentSplicePlaybackPositionUs = -9223372036854775807L;
          if (!spliceImmediateFlag) {
            componentSplicePlaybackPositionUs = TimeSignalCommand.a(ptsAdjustment, sectionData);
          }
          componentSpliceList.add(
              new SpliceInsertCommand.b_2(
                  componentTag,
                  componentSplicePlaybackPositionUs,
                  timestampAdjuster.adjustTsTimestamp(componentSplicePlaybackPositionUs)));
        }
      }
      if (durationFlag) {
        // The duration is 33 bits, the low bit of this byte above the next 4 bytes, and the byte's
        // top bit is the auto-return flag; scaling by 1000/90 turns 90 kHz ticks into
        // microseconds, e.g. 90000 becomes 1000000.
        long firstByte = sectionData.readUnsignedByte();
        autoReturn = (firstByte & 0x80) != 0;
        breakDuration =
            1000L * (((firstByte & 0x01) << 32) | sectionData.readUnsignedInt()) / 90L;
      }
      uniqueProgramId = sectionData.readUnsignedShort();
      availNum = sectionData.readUnsignedByte();
      availsExpected = sectionData.readUnsignedByte();
    }
    // The program time passes through the adjuster here as well, so the command holds both the raw
    // and the adjusted value.
    return new SpliceInsertCommand(
        spliceEventId,
        spliceEventCancelled,
        outOfNetwork,
        programSpliceFlag,
        spliceImmediateFlag,
        programSplicePlaybackPositionUs,
        timestampAdjuster.adjustTsTimestamp(programSplicePlaybackPositionUs),
        componentSpliceList,
        autoReturn,
        breakDuration,
        uniqueProgramId,
        availNum,
        availsExpected);
  }

  /**
   * Reads a count byte and then that many events, each in the same field order as an insert
   * command but with no immediate flag and with times read as plain 4-byte values, without the PTS
   * adjustment.
   */
  private static SpliceScheduleCommand parseSpliceScheduleCommand(SettingsRenderers sectionData) {
    int spliceCount = sectionData.readUnsignedByte();
    List<SpliceScheduleCommand.c_2> events = new ArrayList<>(spliceCount);
    for (int i = 0; i < spliceCount; i++) {
      long spliceEventId = sectionData.readUnsignedInt();
      boolean spliceEventCancelled = (sectionData.readUnsignedByte() & 0x80) != 0;
      boolean outOfNetwork = false;
      boolean programSpliceFlag = false;
      boolean autoReturn = false;
      long breakDuration = -9223372036854775807L;
      long programSpliceTime = -9223372036854775807L;
      int uniqueProgramId = 0;
      int availNum = 0;
      int availsExpected = 0;
      // Starts empty, so program-wide and cancelled events carry an empty component list rather
      // than null.
      List<SpliceScheduleCommand.b_2> componentSpliceList =
          new ArrayList<>();

      if (!spliceEventCancelled) {
        int headerByte = sectionData.readUnsignedByte();
        outOfNetwork = (headerByte & 0x80) != 0;
        programSpliceFlag = (headerByte & 0x40) != 0;
        boolean durationFlag = (headerByte & 0x20) != 0;
        if (programSpliceFlag) {
          programSpliceTime = sectionData.readUnsignedInt();
        }
        if (!programSpliceFlag) {
          int componentCount = sectionData.readUnsignedByte();
          componentSpliceList = new ArrayList<>(componentCount);
          for (int j = 0; j < componentCount; j++) {
            int componentTag = sectionData.readUnsignedByte();
            // Each component holds a tag byte and then a 4-byte time, read in that order.
            long utcSpliceTime = sectionData.readUnsignedInt();
            componentSpliceList.add(
                new SpliceScheduleCommand.b_2(
                    componentTag, utcSpliceTime));
          }
        }
        if (durationFlag) {
          long firstByte = sectionData.readUnsignedByte();
          autoReturn = (firstByte & 0x80) != 0;
          breakDuration =
              1000L * (((firstByte & 0x01) << 32) | sectionData.readUnsignedInt()) / 90L;
        }
        uniqueProgramId = sectionData.readUnsignedShort();
        availNum = sectionData.readUnsignedByte();
        availsExpected = sectionData.readUnsignedByte();
      }

      events.add(
          new SpliceScheduleCommand.c_2(
              spliceEventId,
              spliceEventCancelled,
              outOfNetwork,
              programSpliceFlag,
              componentSpliceList,
              programSpliceTime,
              autoReturn,
              breakDuration,
              uniqueProgramId,
              availNum,
              availsExpected));
    }
    return new SpliceScheduleCommand(events);
  }

  /**
   * Reads a 4-byte identifier, then copies the remaining commandLength - 4 bytes, e.g. a length of
   * 10 yields 6 private bytes; decode has already checked that the length fits the section.
   */
  private static PrivateCommand parsePrivateCommand(
      SettingsRenderers sectionData, int commandLength, long ptsAdjustment) {
    long identifier = sectionData.readUnsignedInt();
    byte[] privateBytes = new byte[commandLength - 4]; // 4 = length of identifier
    sectionData.readBytes(privateBytes, /* offset= */ 0, privateBytes.length);
    return new PrivateCommand(identifier, privateBytes, ptsAdjustment);
  }
}
