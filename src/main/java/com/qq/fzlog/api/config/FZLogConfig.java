/*
 * Holds the logger's settings as boxed fields and builds them in one of two ways. The Properties
 * constructor reads each "fzlog." key (policy keys sit under "fzlog.policy.") and sets only the
 * fields whose value is present and not empty. defaultConfig instead fills every field from the
 * DefaultConfig constants. Because the fields are wrapper types, anything the Properties path
 * leaves unset stays null, so the two sources give different results for an absent key. Boolean
 * keys go through Boolean.parseBoolean, numeric keys through Integer.parseInt with failures logged
 * and skipped, and the level and log type through enum lookup.
 */
package com.qq.fzlog.api.config;

import com.qq.fzlog.api.Level;
import com.qq.fzlog.api.LogType;
import com.qq.fzlog.util.StdLogUtil;
import com.qq.fzlog.util.StringUtils;

import java.util.Properties;

/**
 * Mutable plain fields with no locking; every field is null until a constructor, defaultConfig or
 * a setter gives it a value.
 */
public class FZLogConfig {
    /**
     * Wrapper type, so it stays null when fzlog.fzlog_on is absent, and unboxing it in that state
     * throws NullPointerException; the same holds for every Boolean and Integer field below.
     */
    private Boolean fzlogOn;
    private Boolean debugOn;
    private String app;
    private String server;
    /**
     * Filled by enum lookup of the upper-cased fzlog.level value.
     */
    private Level level;
    private LogType logType;
    //pattern是实时日志格式化的规则
    private String pattern;
    private String logPath;
    private String failPath;
    //写入队列大小
    private Integer maxLocalQueueSize;
    private Integer maxRemoteQueueSize;
    private String locator;
    //对外提供服务的agent名字
    private String agentProxyObj;
    private Boolean mergeSend;
    private Boolean asyncSend;
    private Integer mergeSize;
    private Integer sendSizeMaxLimit;
    //磁盘空间阈值，默认5
    private Integer freeSpaceLimit;
    private String encoding;
    //清除任务执行周期
    private Integer cleanPeriod;
    //rolling操作执行周期，默认300
    private Integer rollingPeriod;
    //单个文件最大大小
    private Integer rollingSize;
    //是否启用old模式，启用后将会把实时日志的格式变成老fzlog版本的日志格式
    private Boolean keepOldFormat;
    //old模式的的格式化规则
    private String oldFormatPattern;
    // 队列为空时是否发送，默认false
    private Boolean sendWhenQueueEmpty;
    // 发送周期，默认1
    private Integer sendPeriod;

    /**
     * Fields whose key is missing keep null, and nothing here falls back to the defaultConfig
     * values. An unrecognized fzlog.level or fzlog.logtype makes the enum lookup throw
     * IllegalArgumentException, which parse does not catch, so construction fails.
     */
    public FZLogConfig(Properties p){
        parse(p);
    }

    /**
     * Leaves every field null; defaultConfig uses it and then calls each setter.
     */
    public FZLogConfig(){

    }

    /**
     * Reads each key independently, and each block first skips values that StringUtils.isEmpty
     * flags, so the field keeps its prior value, which is null when called from the constructor.
     */
    private void parse(Properties p){
        // Boolean.parseBoolean yields true only for "true" in any letter case; values such as
        // "yes" or "1" give false rather than an error, and this holds for every boolean key
        // below.
        String fzlogOn = p.getProperty("fzlog.fzlog_on");
        if (!StringUtils.isEmpty(fzlogOn)){
            try {
                this.fzlogOn = Boolean.parseBoolean(fzlogOn);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.fzlog_on error");
            }
        }
        String debugOn = p.getProperty("fzlog.debug_on");
        if (!StringUtils.isEmpty(debugOn)){
            try {
                this.debugOn = Boolean.parseBoolean(debugOn);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.debug_on error");
            }
        }
        String app = p.getProperty("fzlog.app");
        if (!StringUtils.isEmpty(app))
            this.app = app;
        String server = p.getProperty("fzlog.server");
        if (!StringUtils.isEmpty(server))
            this.server = server;
        // The value is upper-cased before Enum.valueOf, so lower or mixed case matches an
        // upper-case constant name; a name with no matching constant throws
        // IllegalArgumentException out of the constructor.
        String lv = p.getProperty("fzlog.level");
        if (!StringUtils.isEmpty(lv))
            level = Level.valueOf(lv.toUpperCase());
        // Same lookup and same uncaught failure as fzlog.level, checked against LogType.
        String type = p.getProperty("fzlog.logtype");
        if (!StringUtils.isEmpty(type))
            logType = LogType.valueOf(type.toUpperCase());
        String path = p.getProperty("fzlog.logpath");
        if (!StringUtils.isEmpty(path))
            logPath = path;
        String failPath = p.getProperty("fzlog.failpath");
        if (!StringUtils.isEmpty(failPath))
            this.failPath = failPath;
        String pattern = p.getProperty("fzlog.pattern");
        if (!StringUtils.isEmpty(pattern))
            this.pattern = pattern;
        // A value such as "2k" or "3000000000" (beyond Integer.MAX_VALUE 2147483647) raises
        // NumberFormatException, which is logged together with the exception text and leaves
        // maxLocalQueueSize null. No range check follows, so zero or a negative number is stored
        // as given.
        String maxLocalSize = p.getProperty("fzlog.max_local_queue_size");
        if (!StringUtils.isEmpty(maxLocalSize)){
            try {
                maxLocalQueueSize = Integer.parseInt(maxLocalSize);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.max_local_queue_size error" + e);
            }
        }
        // Handled like the local queue size: a bad number is logged with its exception and the
        // field stays null.
        String maxRemoteSize = p.getProperty("fzlog.max_remote_queue_size");
        if (!StringUtils.isEmpty(maxRemoteSize)){
            try {
                maxRemoteQueueSize = Integer.parseInt(maxRemoteSize);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.max_remote_queue_size error" + e);
            }
        }
        String locator = p.getProperty("fzlog.locator");
        if (!StringUtils.isEmpty(locator))
            this.locator = locator;
        String agentProxyObj = p.getProperty("fzlog.agentproxyobj");
        if (!StringUtils.isEmpty(agentProxyObj))
            this.agentProxyObj = agentProxyObj;
        String mergeSend = p.getProperty("fzlog.policy.merge_send");
        if (!StringUtils.isEmpty(mergeSend)){
            try {
                this.mergeSend = Boolean.parseBoolean(mergeSend);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.policy.merge_send error");
            }
        }
        String asyncSend = p.getProperty("fzlog.policy.async_send");
        if (!StringUtils.isEmpty(asyncSend)){
            try {
                this.asyncSend = Boolean.parseBoolean(asyncSend);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.policy.async_send error");
            }
        }
        // Unlike the two queue sizes, the error logged for this and each later numeric key names
        // the key but not the exception.
        String mergeSize = p.getProperty("fzlog.policy.merge_size");
        if (!StringUtils.isEmpty(mergeSize)){
            try {
                this.mergeSize = Integer.parseInt(mergeSize);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.policy.merge_size error");
            }
        }
        // Stored as given; the name is not checked against the available charsets here.
        String encoding = p.getProperty("fzlog.encoding");
        if (!StringUtils.isEmpty(encoding)){
            try {
                this.encoding = encoding;
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.encoding error");
            }
        }
        // The key send_size_max_limit fills sendSizeMaxLimit; a value that fails Integer.parseInt
        // is logged and dropped.
        String maxSendSize = p.getProperty("fzlog.policy.send_size_max_limit");
        if (!StringUtils.isEmpty(maxSendSize)){
            try {
                sendSizeMaxLimit = Integer.parseInt(maxSendSize);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.policy.send_size_max_limit error");
            }
        }
        // Only whole numbers parse: a fractional value such as "5.5" fails Integer.parseInt and
        // leaves freeSpaceLimit null.
        String freeSpaceLimit = p.getProperty("fzlog.policy.free_space_limit");
        if (!StringUtils.isEmpty(freeSpaceLimit)){
            try {
                this.freeSpaceLimit = Integer.parseInt(freeSpaceLimit);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.policy.free_space_limit error");
            }
        }
        // Same integer rules: the raw number is stored with no unit conversion and no range check.
        String cleanPeriod = p.getProperty("fzlog.policy.clean_period");
        if (!StringUtils.isEmpty(cleanPeriod)){
            try {
                this.cleanPeriod = Integer.parseInt(cleanPeriod);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.policy.clean_period error");
            }
        }
        String rollingSize = p.getProperty("fzlog.policy.rolling_size");
        if (!StringUtils.isEmpty(rollingSize)){
            try {
                this.rollingSize = Integer.parseInt(rollingSize);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.policy.rolling_size error");
            }
        }
        String rollingPeriod = p.getProperty("fzlog.policy.rolling_period");
        if (!StringUtils.isEmpty(rollingPeriod)){
            try {
                this.rollingPeriod = Integer.parseInt(rollingPeriod);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.policy.rolling_period error");
            }
        }
        // This key has no policy prefix: it is fzlog.keep_old_format.
        String isOldFormat = p.getProperty("fzlog.keep_old_format");
        if (!StringUtils.isEmpty(isOldFormat)){
            try {
                this.keepOldFormat = Boolean.parseBoolean(isOldFormat);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.keep_old_format error");
            }
        }
        String oldFormatPattern = p.getProperty("fzlog.old_format_pattern");
        if (!StringUtils.isEmpty(oldFormatPattern)){
            try {
                this.oldFormatPattern = oldFormatPattern;
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.old_format_pattern error");
            }
        }
        // Any text other than "true" stores false rather than null; only a missing or skipped
        // value leaves the field null.
        String sendWhenQueueEmpty = p.getProperty("fzlog.policy.send_when_queue_empty");
        if (!StringUtils.isEmpty(sendWhenQueueEmpty)){
            try {
                this.sendWhenQueueEmpty = Boolean.parseBoolean(sendWhenQueueEmpty);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.policy.send_when_queue_empty error");
            }
        }
        // Last key read; a non-integer value is logged and sendPeriod stays null.
        String sendPeriod = p.getProperty("fzlog.policy.send_period");
        if (!StringUtils.isEmpty(sendPeriod)){
            try {
                this.sendPeriod = Integer.parseInt(sendPeriod);
            }catch (Exception e){
                StdLogUtil.err("parse fzlog.policy.send_period error");
            }
        }
    }

    /**
     * Builds a fully populated instance by setting each of the 26 fields from its DefaultConfig
     * constant, so a field is null only if its constant is. Each call returns a new object that
     * shares no state with other instances, so changing it affects no other config.
     */
    public static FZLogConfig defaultConfig(){
        FZLogConfig c = new FZLogConfig();
        c.setFzlogOn(DefaultConfig.FZ_FZLOG_ON);
        c.setDebugOn(DefaultConfig.FZ_DEBUG_LOG_ON);
        c.setApp(DefaultConfig.DEFAULT_APP);
        c.setServer(DefaultConfig.DEFAULT_SERVER);
        c.setLevel(DefaultConfig.DEFAULT_LEVEL);
        c.setLogType(DefaultConfig.DEFAULT_LOG_TYPE);
        c.setLogPath(DefaultConfig.DEFAULT_LOG_PATH);
        c.setFailPath(DefaultConfig.DEFAULT_FAIL_PATH);
        c.setPattern(DefaultConfig.DEFAULT_PATTERN);
        c.setLocator(DefaultConfig.DEFAULT_LOCATOR);
        c.setAgentProxyObj(DefaultConfig.DEFAULT_AGENT_PROXY_OBJ);
        c.setMergeSend(DefaultConfig.DEFAULT_MERGE_SEND);
        c.setAsyncSend(DefaultConfig.DEFAULT_ASYNC_SEND);
        c.setMergeSize(DefaultConfig.DEFAULT_MERGE_SIZE);
        c.setEncoding(DefaultConfig.DEFAULT_ENCODING);
        c.setSendSizeMaxLimit(DefaultConfig.DEFAULT_SEND_SIZE_MAX_LIMIT);
        c.setMaxLocalQueueSize(DefaultConfig.DEFAULT_MAX_LOCAL_QUEUE_SIZE);
        c.setMaxRemoteQueueSize(DefaultConfig.DEFAULT_MAX_REMOTE_QUEUE_SIZE);
        c.setFreeSpaceLimit(DefaultConfig.DEFAULT_FREE_SPACE_LIMIT);
        c.setCleanPeriod(DefaultConfig.DEFAULT_CLEAN_PERIOD);
        c.setRollingPeriod(DefaultConfig.DEFAULT_ROLLING_PERIOD);
        c.setRollingSize(DefaultConfig.DEFAULT_ROLLING_SIZE);
        c.setKeepOldFormat(DefaultConfig.DEFAULT_KEEP_OLD_FORMAT);
        c.setOldFormatPattern(DefaultConfig.DEFAULT_OLD_FORMAT_PATTERN);
        c.setSendWhenQueueEmpty(DefaultConfig.DEFAULT_SEND_WHEN_QUEUE_EMPTY);
        c.setSendPeriod(DefaultConfig.DEFAULT_SEND_PERIOD);
        return c;
    }

    /**
     * Returns the stored wrapper, which may be null for a Properties-built instance.
     */
    public Boolean getFzlogOn() {
        return fzlogOn;
    }

    public void setFzlogOn(Boolean fzlogOn) {
        this.fzlogOn = fzlogOn;
    }


    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public LogType getLogType() {
        return logType;
    }

    public void setLogType(LogType logType) {
        this.logType = logType;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public String getAgentProxyObj() {
        return agentProxyObj;
    }

    public void setAgentProxyObj(String agentProxyObj) {
        this.agentProxyObj = agentProxyObj;
    }


    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Reads the same field as getMergeSend, so the two always agree.
     */
    public Boolean isMergeSend() {
        return mergeSend;
    }

    public void setMergeSend(Boolean mergeSend) {
        this.mergeSend = mergeSend;
    }

    /**
     * Reads the same field as getAsyncSend.
     */
    public Boolean isAsyncSend() {
        return asyncSend;
    }

    public void setAsyncSend(Boolean asyncSend) {
        this.asyncSend = asyncSend;
    }

    public Integer getMergeSize() {
        return mergeSize;
    }

    public void setMergeSize(Integer mergeSize){this.mergeSize = mergeSize; }

    /**
     * Duplicate accessor of mergeSend; see isMergeSend.
     */
    public Boolean getMergeSend() {
        return mergeSend;
    }

    public Boolean getAsyncSend() {
        return asyncSend;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public Boolean getDebugOn() {
        return debugOn;
    }

    public void setDebugOn(Boolean debugOn) {
        this.debugOn = debugOn;
    }

    public String getFailPath() {
        return failPath;
    }

    public void setFailPath(String failPath) {
        this.failPath = failPath;
    }

    public Integer getSendSizeMaxLimit() {
        return sendSizeMaxLimit;
    }

    public void setSendSizeMaxLimit(Integer sendSizeMaxLimit) {
        this.sendSizeMaxLimit = sendSizeMaxLimit;
    }

    public Integer getMaxLocalQueueSize() {
        return maxLocalQueueSize;
    }

    public void setMaxLocalQueueSize(Integer maxLocalQueueSize) {
        this.maxLocalQueueSize = maxLocalQueueSize;
    }

    public Integer getMaxRemoteQueueSize() {
        return maxRemoteQueueSize;
    }

    public void setMaxRemoteQueueSize(Integer maxRemoteQueueSize) {
        this.maxRemoteQueueSize = maxRemoteQueueSize;
    }

    public Integer getFreeSpaceLimit() {
        return freeSpaceLimit;
    }

    public void setFreeSpaceLimit(Integer freeSpaceLimit) {
        this.freeSpaceLimit = freeSpaceLimit;
    }

    public Integer getRollingPeriod() {
        return rollingPeriod;
    }

    public void setRollingPeriod(Integer rollingPeriod) {
        this.rollingPeriod = rollingPeriod;
    }

    public Integer getRollingSize() {
        return rollingSize;
    }

    public void setRollingSize(Integer rollingSize) {
        this.rollingSize = rollingSize;
    }

    /**
     * Lists all 26 fields. String fields are wrapped in single quotes, so a null string prints as
     * 'null' and looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "FZLogConfig{" +
                "fzlogOn=" + fzlogOn +
                ", debugOn=" + debugOn +
                ", app='" + app + '\'' +
                ", server='" + server + '\'' +
                ", level=" + level +
                ", logType=" + logType +
                ", pattern='" + pattern + '\'' +
                ", logPath='" + logPath + '\'' +
                ", failPath='" + failPath + '\'' +
                ", maxLocalQueueSize=" + maxLocalQueueSize +
                ", maxRemoteQueueSize=" + maxRemoteQueueSize +
                ", locator='" + locator + '\'' +
                ", agentProxyObj='" + agentProxyObj + '\'' +
                ", mergeSend=" + mergeSend +
                ", asyncSend=" + asyncSend +
                ", mergeSize=" + mergeSize +
                ", sendSizeMaxLimit=" + sendSizeMaxLimit +
                ", freeSpaceLimit=" + freeSpaceLimit +
                ", encoding='" + encoding + '\'' +
                ", cleanPeriod=" + cleanPeriod +
                ", rollingPeriod=" + rollingPeriod +
                ", rollingSize=" + rollingSize +
                ", keepOldFormat=" + keepOldFormat +
                ", oldFormatPattern='" + oldFormatPattern + '\'' +
                ", sendWhenQueueEmpty=" + sendWhenQueueEmpty +
                ", sendPeriod=" + sendPeriod +
                '}';
    }

    /**
     * Null when a Properties-built instance had no usable fzlog.policy.clean_period.
     */
    public Integer getCleanPeriod() {
        return cleanPeriod;
    }

    public void setCleanPeriod(Integer cleanPeriod) {
        this.cleanPeriod = cleanPeriod;
    }

    /**
     * Null when fzlog.keep_old_format was absent; false when it held any text other than "true".
     */
    public Boolean getKeepOldFormat() {
        return keepOldFormat;
    }

    public void setKeepOldFormat(Boolean keepOldFormat) {
        this.keepOldFormat = keepOldFormat;
    }

    public String getOldFormatPattern() {
        return oldFormatPattern;
    }

    public void setOldFormatPattern(String oldFormatPattern) {
        this.oldFormatPattern = oldFormatPattern;
    }

    public Boolean getSendWhenQueueEmpty() {
        return sendWhenQueueEmpty;
    }

    public void setSendWhenQueueEmpty(Boolean sendWhenQueueEmpty) {
        this.sendWhenQueueEmpty = sendWhenQueueEmpty;
    }

    /**
     * Null when a Properties-built instance had no usable fzlog.policy.send_period.
     */
    public Integer getSendPeriod() {
        return sendPeriod;
    }

    /**
     * Accepts null, which puts the field back in the unset state.
     */
    public void setSendPeriod(Integer sendPeriod) {
        this.sendPeriod = sendPeriod;
    }
}
