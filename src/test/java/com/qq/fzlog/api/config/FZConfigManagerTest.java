/*
 * Checks how configuration is layered: properties from the class path over defaults, and a
 * logger's own settings over the global ones. It also checks how bad property values are parsed
 * and where the send API config is kept.
 */
package com.qq.fzlog.api.config;

import com.qq.fzlog.api.Level;
import com.qq.fzlog.util.ConfigUtil;
import com.qq.fzlog.util.TafConfigUtil;
import org.junit.jupiter.api.Test;

import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class FZConfigManagerTest {

    @Test
    void classpathPropertiesOverDefaultsAndLoggerSettingsOverBoth() {
        FZConfigManager manager = FZConfigManager.getInstance();
        manager.init();
        FZLogConfig global = manager.getConfig();
        assertEquals("fzlogtest", global.getApp());
        assertEquals("target/fzlog-test/logs", global.getLogPath());
        assertEquals(DefaultConfig.DEFAULT_ENCODING, global.getEncoding());

        FZLogConfig own = new FZLogConfig();
        own.setLevel(Level.DEBUG);
        // The copy takes own's level and the global app, and the asserts below show that neither
        // the global config nor own is changed.
        FZLogConfig copy = manager.copyConfig(own);
        assertEquals(Level.DEBUG, copy.getLevel());
        assertEquals("fzlogtest", copy.getApp());
        assertEquals(Level.INFO, manager.getConfig().getLevel());
        assertNull(own.getApp());
    }

    @Test
    void badNumberIsSkippedAndUnknownLevelRefused() {
        Properties p = new Properties();
        // An unparsable number leaves its field null, and parsing still goes on to later keys such
        // as the server.
        p.setProperty(ConfigPropertiesKey.KEY_MAX_LOCAL_QUEUE_SIZE, "many");
        p.setProperty(ConfigPropertiesKey.KEY_SERVER, "after");
        FZLogConfig config = new FZLogConfig(p);
        assertNull(config.getMaxLocalQueueSize());
        assertEquals("after", config.getServer());

        // An unknown level name throws rather than being skipped.
        p.setProperty(ConfigPropertiesKey.KEY_LEVEL, "verbose");
        assertThrows(IllegalArgumentException.class, () -> new FZLogConfig(p));
    }

    @Test
    void sendApiConfigIsKeptWhereItIsRead() {
        FZLogSendApiConfig sendApiConfig = TafConfigUtil.getDefaultConfig();
        FZConfigManager.getInstance().loadSendApiConfigFromTemplate(sendApiConfig);
        // assertSame requires the very instance passed in, not a copy.
        assertSame(sendApiConfig, ConfigUtil.getSendApiConfig());
        TafConfigUtil.setConfig(sendApiConfig);
        assertSame(sendApiConfig, TafConfigUtil.fzLogConfig());
    }
}
