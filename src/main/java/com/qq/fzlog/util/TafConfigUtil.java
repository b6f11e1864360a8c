/*
 * Holds a shared send-API config set by setConfig and read by fzLogConfig, and builds fresh
 * default configs that are not stored.
 */
package com.qq.fzlog.util;

import com.qq.fzlog.api.config.FZLogSendApiConfig;

public class TafConfigUtil {

    private static FZLogSendApiConfig sendApiConfig;

    public static void setConfig(FZLogSendApiConfig config) {
        sendApiConfig = config;
    }

    public static FZLogSendApiConfig fzLogConfig() {
        return sendApiConfig;
    }

    public static FZLogSendApiConfig getDefaultConfig() {
        // Each call returns a new object, so callers may change it without affecting other callers
        // or the stored config.
        FZLogSendApiConfig fzLogConfig = new FZLogSendApiConfig();
        fzLogConfig.setLocalIp(NetUtil.getLocalIp());
        fzLogConfig.setLocalPort(10000);
        fzLogConfig.setDefaultLogs(10);
        fzLogConfig.setFilePath("/var");
        fzLogConfig.setThreadNum(10);
        fzLogConfig.setTaflogMode(false);
        fzLogConfig.setPackQueueSize(1000);
        fzLogConfig.setMaxGroup(1024);
        fzLogConfig.setAgentPort(9102);
        fzLogConfig.setCompressGz(true);
        fzLogConfig.setGzCompressLevel(-1);
        // The maximum pack length is 1024 * 1024 * 3, which is 3145728 bytes, or 3 MB.
        fzLogConfig.setMaxPackLen(1024 * 1024 * 3);

        fzLogConfig.setRemoveOldMeta(false);
        fzLogConfig.setLocalAgentName("MsgAgent.SendAgent.SagentServantObj");
        fzLogConfig.setBackupAgentName("MsgAgent.BackupAgent.SagentServantObj");

        // The locator, app and server names are all set to the literal test.
        fzLogConfig.setLocator("test");
        fzLogConfig.setTafAppName("test");
        fzLogConfig.setTafServerName("test");
        return fzLogConfig;
    }
}
