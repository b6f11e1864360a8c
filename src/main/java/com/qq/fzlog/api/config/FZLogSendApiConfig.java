/*
 * Carries settings for the log-sending side as plain primitive and String fields, with getters,
 * setters and a toString that prints all 19 of them. It has no parsing and no defaults of its own:
 * booleans start false, numbers 0 and strings null until a setter or a subclass assigns them. The
 * fields are protected, so a subclass can write them directly without going through the setters.
 */
package com.qq.fzlog.api.config;

/**
 * Unlike FZLogConfig, its fields are primitives, so an unset flag or number reads as false or 0
 * and cannot be told apart from an explicit value.
 */
public class FZLogSendApiConfig {
    protected boolean debugOn;
    protected int localPort;
    protected int defaultLogs;
    protected String filePath;
    protected int threadNum;
    /**
     * The field keeps the "is" prefix, while its accessors are isTaflogMode and setTaflogMode.
     */
    protected boolean isTaflogMode;
    protected int packQueueSize;
    protected int maxGroup;
    protected int agentPort;
    protected boolean compressGz;
    /**
     * Stored without a range check; any int is accepted.
     */
    protected int gzCompressLevel;
    protected int maxPackLen;
    protected boolean removeOldMeta;
    protected String localAgentName;
    protected String backupAgentName;
    protected String locator;
    protected String tafAppName;
    protected String tafServerName;
    /**
     * Null until set; nothing here works out the address.
     */
    protected String localIp;

    public int getLocalPort() {
        return localPort;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public int getDefaultLogs(){
        return defaultLogs;
    }

    public void setDefaultLogs(int defaultLogs){
        this.defaultLogs = defaultLogs;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getThreadNum() {
        return threadNum;
    }

    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }

    public boolean isTaflogMode() {
        return isTaflogMode;
    }

    /**
     * Assigns the isTaflogMode field; the parameter is named without the prefix, so no this
     * qualifier is needed.
     */
    public void setTaflogMode(boolean taflogMode) {
        isTaflogMode = taflogMode;
    }

    public int getPackQueueSize() {
        return packQueueSize;
    }

    public void setPackQueueSize(int packQueueSize) {
        this.packQueueSize = packQueueSize;
    }

    public int getMaxGroup() {
        return maxGroup;
    }

    public void setMaxGroup(int maxGroup) {
        this.maxGroup = maxGroup;
    }

    public int getAgentPort() {
        return agentPort;
    }

    public void setAgentPort(int agentPort) {
        this.agentPort = agentPort;
    }

    public boolean isCompressGz() {
        return compressGz;
    }

    public void setCompressGz(boolean compressGz) {
        this.compressGz = compressGz;
    }

    public int getGzCompressLevel() {
        return gzCompressLevel;
    }

    public void setGzCompressLevel(int gzCompressLevel) {
        this.gzCompressLevel = gzCompressLevel;
    }

    public int getMaxPackLen() {
        return maxPackLen;
    }

    public void setMaxPackLen(int maxPackLen) {
        this.maxPackLen = maxPackLen;
    }

    public boolean isRemoveOldMeta() {
        return removeOldMeta;
    }

    public void setRemoveOldMeta(boolean removeOldMeta) {
        this.removeOldMeta = removeOldMeta;
    }

    public String getLocalAgentName() {
        return localAgentName;
    }

    public void setLocalAgentName(String localAgentName) {
        this.localAgentName = localAgentName;
    }

    public String getBackupAgentName() {
        return backupAgentName;
    }

    public void setBackupAgentName(String backupAgentName) {
        this.backupAgentName = backupAgentName;
    }

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public String getTafAppName() {
        return tafAppName;
    }

    public void setTafAppName(String tafAppName) {
        this.tafAppName = tafAppName;
    }

    public String getTafServerName() {
        return tafServerName;
    }

    public void setTafServerName(String tafServerName) {
        this.tafServerName = tafServerName;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public boolean isDebugOn() {
        return debugOn;
    }

    public void setDebugOn(boolean debugOn) {
        this.debugOn = debugOn;
    }

    /**
     * String fields are quoted, so a null one prints as 'null'. Numbers and booleans print
     * unquoted and show 0 or false when unset.
     */
    @Override
    public String toString() {
        return "FZLogSendApiConfig{" +
                "debugOn=" + debugOn +
                ", localPort=" + localPort +
                ", defaultLogs=" + defaultLogs +
                ", filePath='" + filePath + '\'' +
                ", threadNum=" + threadNum +
                ", isTaflogMode=" + isTaflogMode +
                ", packQueueSize=" + packQueueSize +
                ", maxGroup=" + maxGroup +
                ", agentPort=" + agentPort +
                ", compressGz=" + compressGz +
                ", gzCompressLevel=" + gzCompressLevel +
                ", maxPackLen=" + maxPackLen +
                ", removeOldMeta=" + removeOldMeta +
                ", localAgentName='" + localAgentName + '\'' +
                ", backupAgentName='" + backupAgentName + '\'' +
                ", locator='" + locator + '\'' +
                ", tafAppName='" + tafAppName + '\'' +
                ", tafServerName='" + tafServerName + '\'' +
                ", localIp='" + localIp + '\'' +
                '}';
    }
}
