/*
 * Holds the timings and stack lines of one slow message and renders them as text. Callers chain
 * create, setTimes and setStackLines, then build, which appends four "key = value" lines to the
 * header and joins the stack lines into the content. toString joins header, a blank line and
 * content. Each build call appends to the header again, so calling it twice repeats those four
 * lines.
 */
package oms.mmc.performance.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BlockInfo {

    public static final String PREFIX = "newInstance: ";

    private static final String SEPARATOR = " = ";
    public static final String NEW_LINE = "\n";

    private static final String KEY_TIME = "time";
    private static final String KEY_THREAD_TIME = "thread-time";
    private static final String KEY_TIME_START = "time-start";
    private static final String KEY_TIME_END = "time-end";
    private static final String KEY_STACK = "stack";

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINESE);

    public String name;
    public long time;
    /**
     * CPU time the thread spent, kept apart from the wall-clock span in time; it is only read when
     * the header is built.
     */
    private long threadTime;
    public long timeStart;
    public long timeEnd;
    public long threadTimeEnd;
    public ArrayList<String> stackLines = new ArrayList<>();

    private StringBuilder header = new StringBuilder();
    public StringBuilder content = new StringBuilder();

    public static BlockInfo create() {
        return new BlockInfo();
    }

    public BlockInfo setStackLines(ArrayList<String> stack) {
        stackLines = stack;
        return this;
    }

    public BlockInfo setTimes(long timeStart, long timeEnd, long threadTimeStart, long threadTimeEnd) {
        // Spans are end minus start, e.g. timeStart 1000 and timeEnd 1250 give time 250; the
        // thread-time values go through the same subtraction.
        this.time = timeEnd - timeStart;
        this.threadTime = threadTimeEnd - threadTimeStart;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        return this;
    }

    public BlockInfo build() {
        header.append(KEY_TIME)
              .append(SEPARATOR)
              .append(this.time)
              .append(NEW_LINE);

        header.append(KEY_THREAD_TIME)
              .append(SEPARATOR)
              .append(this.threadTime)
              .append(NEW_LINE);

        header.append(KEY_TIME_START)
              .append(SEPARATOR)
              .append(this.timeStart)
              .append(NEW_LINE);

        header.append(KEY_TIME_END)
              .append(SEPARATOR)
              .append(this.timeEnd)
              .append(NEW_LINE);

        // With a null or empty stack, content keeps its current builder, so the text ends right
        // after the blank separator line.
        if (stackLines != null && !stackLines.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String line : stackLines) {
                sb.append(line).append(NEW_LINE);
            }

            content = sb;
        }

        return this;
    }

    @Override
    public String toString() {
        // Produces lines like "time = 250", then a blank line, then one stack line per row.
        return header.toString() + NEW_LINE + content.toString();
    }
}
