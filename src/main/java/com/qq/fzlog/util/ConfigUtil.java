/*
 * Builds FZLogConfig objects from properties text or streams, merges two configs, and holds one
 * process-wide send-API config; the load and parse paths report an IOException by printing it and
 * returning null.
 */
package com.qq.fzlog.util;

import com.qq.fzlog.api.config.FZLogConfig;
import com.qq.fzlog.api.config.FZLogSendApiConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Properties;

public class ConfigUtil {
    /**
     * Shared by all threads with no synchronization; stays null until setSendApiConfig is called.
     */
    private static FZLogSendApiConfig sendApiConfig;

    public static FZLogSendApiConfig getSendApiConfig() {
        return sendApiConfig;
    }

    public static void setSendApiConfig(FZLogSendApiConfig sendApiConfig) {
        ConfigUtil.sendApiConfig = sendApiConfig;
    }

    public static Properties parsePropertiesString(String configStr) {
        Properties properties = new Properties();
        try {
            // Accepts standard properties syntax, e.g. the text a=1 and b=2 on two lines yields
            // keys a and b.
            properties.load(new StringReader(configStr));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return properties;
    }

    /**
     * 加载本地配置
     *
     * @return 若加载失败 或者未找到 则返回null
     */
    public static FZLogConfig load(InputStream stream) {
        if (stream == null) {
            return null;
        }

        Properties properties = new Properties();
        try {
            properties.load(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        StdLogUtil.log("load fzlog.properties ok...");
        return new FZLogConfig(properties);
    }

    /**
     * 合并taf/proxy, msgsvr配置
     */
    public static FZLogConfig merge(FZLogConfig tafConfig, FZLogConfig msgConfig) {
        // When either side is null the other is returned as is, so null comes back only when both
        // are null.
        if (tafConfig == null) {
            return msgConfig;
        }
        if (msgConfig == null) {
            return tafConfig;
        }
        return ObjectConvertUtil.merge(tafConfig, msgConfig, false);
    }
}
