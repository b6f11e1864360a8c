/*
 * Turns each log call into a text record and delivers it while the caller waits. Every level
 * method passes its level, message, optional arguments and optional throwable to write. write
 * filters by the config's level, builds the first line from the pattern, adds any stack trace and
 * encodes the record with the config's charset. It then hands the record to append for LOCAL, or
 * to send with append as the fallback. Each instance holds its name, its config and the host IP,
 * read once when the logger is built.
 */
package com.qq.fzlog.base;

import com.qq.fzlog.api.Level;
import com.qq.fzlog.api.LogType;
import com.qq.fzlog.api.Logger;
import com.qq.fzlog.api.config.FZLogConfig;
import com.qq.fzlog.util.NetUtil;
import com.qq.fzlog.util.StdLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.StringJoiner;

/**
 * Writes each record synchronously: LOCAL appends it to a file under the log path, REMOTE sends it
 * to the first log agent of the locator that takes it, else appends it under the fail path.
 */
public class BaseLogger implements Logger {
    /**
     * Local time to the millisecond, with no zone in the text.
     */
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Matched literally by format; there is no way to escape it.
     */
    private static final String PLACEHOLDER = "{}";
    /**
     * StringJoiner puts this only between field values, so a line never starts or ends with it.
     */
    private static final String SEPARATOR = "|";
    /**
     * A fixed "\n" whatever the platform; it ends both the record's first line and the header that
     * the agent reads up to.
     */
    private static final String LINE_END = "\n";

    private final String name;
    private final FZLogConfig config;
    /**
     * Computed when the logger is built, so each new logger scans the network interfaces once.
     */
    private final String ip = NetUtil.getLocalIp();

    public BaseLogger(String name, FZLogConfig config) {
        this.name = name;
        this.config = config;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Level getLevel() {
        // Read from the config on every call rather than cached in the logger.
        return config.getLevel();
    }

    /**
     * Each level method only fixes the level; null marks whichever of args and throwable was not
     * given.
     */
    @Override
    public void debug(String msg) {
        write(Level.DEBUG, msg, null, null);
    }

    @Override
    public void debug(String msg, Throwable t) {
        write(Level.DEBUG, msg, null, t);
    }

    /**
     * A call with exactly one Throwable after the message picks the (String, Throwable) overload,
     * so the throwable prints as a stack trace instead of filling a placeholder.
     */
    @Override
    public void debug(String msg, Object... args) {
        write(Level.DEBUG, msg, args, null);
    }

    @Override
    public void info(String msg) {
        write(Level.INFO, msg, null, null);
    }

    @Override
    public void info(String msg, Throwable t) {
        write(Level.INFO, msg, null, t);
    }

    @Override
    public void info(String msg, Object... args) {
        write(Level.INFO, msg, args, null);
    }

    @Override
    public void warn(String msg) {
        write(Level.WARN, msg, null, null);
    }

    @Override
    public void warn(String msg, Throwable t) {
        write(Level.WARN, msg, null, t);
    }

    @Override
    public void warn(String msg, Object... args) {
        write(Level.WARN, msg, args, null);
    }

    @Override
    public void error(String msg) {
        write(Level.ERROR, msg, null, null);
    }

    @Override
    public void error(String msg, Throwable t) {
        write(Level.ERROR, msg, null, t);
    }

    @Override
    public void error(String msg, Object... args) {
        write(Level.ERROR, msg, args, null);
    }

    @Override
    public void fatal(String msg) {
        write(Level.FATAL, msg, null, null);
    }

    @Override
    public void fatal(String msg, Throwable t) {
        write(Level.FATAL, msg, null, t);
    }

    @Override
    public void fatal(String msg, Object... args) {
        write(Level.FATAL, msg, args, null);
    }

    @Override
    public void log(Level level, String msg, Throwable t) {
        write(level, msg, null, t);
    }

    /**
     * Drops a message below the logger's level; otherwise the pattern's fields joined by '|' make
     * the record's first line, and a throwable's stack trace follows on the next lines.
     */
    private void write(Level level, String msg, Object[] args, Throwable t) {
        // Enum order decides: with the logger at INFO, DEBUG (0 < 1) is dropped, while INFO and
        // above pass.
        if (level.compareTo(getLevel()) < 0) {
            return;
        }
        // The old pattern yields only ip and message, as the local test expects.
        String pattern = config.getKeepOldFormat() ? config.getOldFormatPattern() : config.getPattern();
        StringJoiner line = new StringJoiner(SEPARATOR);
        // A pattern such as "%ip%time%level%message" splits into "", "ip", "time", "level",
        // "message"; the leading empty piece is skipped.
        for (String field : pattern.split("%")) {
            if (!field.isEmpty()) {
                line.add(value(field, level, msg, args));
            }
        }
        // The first line always ends with LINE_END, even when no trace follows.
        StringBuilder record = new StringBuilder(line.toString()).append(LINE_END);
        if (t != null) {
            StringWriter trace = new StringWriter();
            // printStackTrace ends its lines with the platform separator, not LINE_END.
            t.printStackTrace(new PrintWriter(trace, true));
            record.append(trace);
        }
        // Charset.forName throws on an unknown encoding name, and it runs for every record.
        Charset charset = Charset.forName(config.getEncoding());
        // Names both the log file and the agent's log, e.g. "fzlogtest" + "unit" + "remote" gives
        // "fzlogtest.unit.remote".
        String stem = config.getApp() + "." + config.getServer() + "." + name;
        byte[] data = record.toString().getBytes(charset);
        // Any other log type, null included, takes the remote path.
        if (config.getLogType() == LogType.LOCAL) {
            append(config.getLogPath(), stem, data);
        } else if (!send((stem + LINE_END).getBytes(charset), data)) {
            append(config.getFailPath(), stem, data);
        }
    }

    private String value(String field, Level level, String msg, Object[] args) {
        switch (field) {
            case "ip":
                return ip;
            case "time":
                // Evaluated per record, so each record carries the time it was written.
                return LocalDateTime.now().format(TIME_FORMAT);
            case "level":
                return level.name();
            case "message":
                return format(msg, args);
            default:
                // A field name that is not known is written as literal text.
                return field;
        }
    }

    /**
     * Each {} takes the next argument in order; placeholders left over stay as they are.
     */
    private static String format(String msg, Object[] args) {
        // An empty array also returns msg unchanged; extra arguments are dropped once no {} is
        // left, e.g. "second {} {}" with [2] gives "second 2 {}".
        if (args == null) {
            return msg;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = msg.indexOf(PLACEHOLDER, from);
            if (at < 0) {
                break;
            }
            // String.valueOf writes a null argument as "null".
            sb.append(msg, from, at).append(String.valueOf(arg));
            from = at + PLACEHOLDER.length();
        }
        return sb.append(msg, from, msg.length()).toString();
    }

    /**
     * Tries the endpoints of "obj@tcp -h HOST -p PORT -t TIMEOUT_MS:tcp -h ..." in order: the
     * header line names the log, the record follows, then the connection is closed.
     */
    private boolean send(byte[] header, byte[] data) {
        String locator = config.getLocator();
        // Without an '@', indexOf gives -1 and the whole locator is used; e.g. "obj@tcp -h A -p 1
        // -t 500:tcp -h B -p 2 -t 500" gives two endpoints.
        for (String endpoint : locator.substring(locator.indexOf('@') + 1).split(":")) {
            try (Socket socket = new Socket()) {
                String host = null;
                int port = 0;
                int timeout = 0;
                // words[0] is the protocol and is skipped; a flag with no value after it is
                // ignored.
                String[] words = endpoint.trim().split("\\s+");
                for (int i = 1; i + 1 < words.length; i += 2) {
                    switch (words[i]) {
                        case "-h":
                            host = words[i + 1];
                            break;
                        case "-p":
                            port = Integer.parseInt(words[i + 1]);
                            break;
                        case "-t":
                            timeout = Integer.parseInt(words[i + 1]);
                            break;
                        default:
                            break;
                    }
                }
                // A timeout of 0 waits without limit; a missing -h or a bad port throws here and
                // is caught below, so the next endpoint is tried.
                socket.connect(new InetSocketAddress(host, port), timeout);
                OutputStream out = socket.getOutputStream();
                out.write(header);
                out.write(data);
                out.flush();
                // The first endpoint that accepts wins; closing the socket marks the end of the
                // record for the agent.
                return true;
            } catch (Exception e) {
                // Any failure, parse errors included, is reported at debug and the loop moves on.
                StdLogUtil.debug("send to [" + endpoint + "] failed", e);
            }
        }
        // Reached when every endpoint failed or the list was empty, which makes write fall back to
        // the fail path.
        return false;
    }

    private void append(String path, String stem, byte[] data) {
        File dir = new File(path);
        // The result is ignored; if the directory cannot be made, the open below throws and is
        // caught.
        dir.mkdirs();
        // Opened in append mode and closed again for every record.
        try (OutputStream out = new FileOutputStream(new File(dir, stem + ".log"), true)) {
            out.write(data);
        } catch (IOException e) {
            // The record is lost and the caller is not told; only the error is printed.
            StdLogUtil.err("write " + stem + ".log under " + path + " failed " + e);
        }
    }
}
