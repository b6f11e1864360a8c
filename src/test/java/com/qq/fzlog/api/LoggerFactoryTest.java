/*
 * Exercises loggers end to end through LoggerFactory: remote delivery to a socket standing in for
 * the agent, local appends in both formats, the fallback to the fail path when no agent listens,
 * and the refusal of a second binding. HEAD matches the ip and time fields that start every first
 * line. Each file test deletes its file first, so line counts reflect only that test's writes.
 */
package com.qq.fzlog.api;

import com.qq.fzlog.api.config.FZLogConfig;
import com.qq.fzlog.impl.StaticLoggerBinder;
import com.qq.fzlog.util.NetUtil;
import org.junit.jupiter.api.Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs against src/test/resources/fzlog.properties: the agent endpoints are 127.0.0.1:17893 (never
 * open) then 127.0.0.1:17892, and the log and fail paths lie under target/.
 */
class LoggerFactoryTest {
    /**
     * The app and server from the test properties, followed by the logger name.
     */
    private static final String STEM = "fzlogtest.unit.";
    /**
     * Quoted because the dots of an IP are regex metacharacters.
     */
    private static final String HEAD = Pattern.quote(NetUtil.getLocalIp())
            + "\\|\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}\\|";

    @Test
    void remoteLoggerSendsFormattedRecordsToTheAgent() throws Exception {
        // Bound before logging, so the fallback endpoint accepts once the first one fails; the
        // backlog lets both records queue before they are accepted.
        try (ServerSocket agent = new ServerSocket(17892, 50, InetAddress.getLoopbackAddress())) {
            Logger logger = LoggerFactory.getLogger("remote");
            // Dropped at the configured INFO level, so the first connection carries the info
            // record.
            logger.debug("below the level");
            logger.info("hello {} and {}", "world", 42);
            logger.error("failed", new IllegalStateException("boom"));

            // Reads until the logger closes the connection: the header line, then the record.
            List<String> info = receive(agent);
            assertEquals(2, info.size());
            assertEquals(STEM + "remote", info.get(0));
            assertTrue(info.get(1).matches(HEAD + "INFO\\|hello world and 42"), info.get(1));

            List<String> error = receive(agent);
            assertEquals(STEM + "remote", error.get(0));
            assertTrue(error.get(1).matches(HEAD + "ERROR\\|failed"), error.get(1));
            // The first trace line is the throwable's toString.
            assertEquals("java.lang.IllegalStateException: boom", error.get(2));
            assertTrue(error.get(3).startsWith("\tat "), error.get(3));
        }
    }

    @Test
    void localLoggerAppendsToItsFileInTheChosenFormat() throws Exception {
        Path file = Paths.get("target/fzlog-test/logs", STEM + "local.log");
        Files.deleteIfExists(file);
        FZLogConfig config = new FZLogConfig();
        config.setLogType(LogType.LOCAL);
        LoggerFactory.getLogger("local", config).warn("first");
        // The same config object is changed, and the second getLogger builds its logger from the
        // config as it stands then.
        config.setKeepOldFormat(true);
        LoggerFactory.getLogger("local", config).fatal("second {} {}", 2);

        List<String> lines = Files.readAllLines(file);
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).matches(HEAD + "WARN\\|first"), lines.get(0));
        // In the old format the line is only ip and message, and the second {} has no argument
        // left, so it stays.
        assertEquals(NetUtil.getLocalIp() + "|second 2 {}", lines.get(1));
    }

    @Test
    void remoteRecordLandsUnderFailPathWhenNoAgentListens() throws Exception {
        Path file = Paths.get("target/fzlog-test/fail", STEM + "down.log");
        Files.deleteIfExists(file);
        // Nothing listens on either endpoint in this test, so the record goes under the fail path.
        LoggerFactory.getLogger("down").info("kept");

        List<String> lines = Files.readAllLines(file);
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).matches(HEAD + "INFO\\|kept"), lines.get(0));
    }

    @Test
    void secondInitAfterBindingIsRefused() {
        // Getting a logger triggers the binding, after which init must refuse.
        LoggerFactory.getLogger("bound");
        IFZLoggerFactory other = StaticLoggerBinder.getSingleton().getLoggerFactory(null);
        assertThrows(RuntimeException.class, () -> LoggerFactory.init(other));
    }

    private static List<String> receive(ServerSocket agent) throws IOException {
        // A missing record fails the test after five seconds instead of hanging it.
        agent.setSoTimeout(5000);
        try (Socket connection = agent.accept()) {
            return new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))
                    .lines().collect(Collectors.toList());
        }
    }
}
