import com.qq.fzlog.api.LogType;
import com.qq.fzlog.api.Logger;
import com.qq.fzlog.api.LoggerFactory;
import com.qq.fzlog.api.config.FZLogConfig;

/**
 * Logs through the settings of example/fzlog.properties, then through a LOCAL logger of its own.
 * Run: java -cp target/classes:example example/Example.java
 */
public class Example {

    public static void main(String[] args) {
        Logger logger = LoggerFactory.getLogger("example");
        logger.debug("below the level, dropped");
        logger.info("started");
        logger.warn("user {} has {} messages", "alice", 3);
        logger.error("request failed", new IllegalStateException("no reply"));

        FZLogConfig config = new FZLogConfig();
        config.setLogType(LogType.LOCAL);
        Logger local = LoggerFactory.getLogger("local", config);
        local.info("written to a local file");
    }
}
