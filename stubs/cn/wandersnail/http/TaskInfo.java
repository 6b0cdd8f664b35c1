// Stand-in for cn.wandersnail easyhttp's TaskInfo: a transfer task's url and state (the state field is
// obfuscated as c).
package cn.wandersnail.http;

public class TaskInfo {
    public enum State {
        IDLE, START, ONGOING, COMPLETED, CANCEL, ERROR, PAUSE
    }

    public final String url;
    /** Current state. */
    public volatile State c = State.IDLE;

    public TaskInfo(String url) {
        this.url = url;
    }
}
