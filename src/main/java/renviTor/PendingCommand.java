package renviTor;

/**
 * Holds an action to run later through execute().
 */
public interface PendingCommand {
    void execute();
}
