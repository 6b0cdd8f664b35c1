// Stand-in for cn.wandersnail easyhttp's TaskInfo: a transfer task's url and state.
package cn.wandersnail.http;

public class TaskInfo {
    public enum State {
        IDLE, START, ONGOING, COMPLETED, CANCEL, ERROR, PAUSE
    }

    public final String url;
    /** Current state. */
    public volatile State state = State.IDLE;

    public TaskInfo(String url) {
        this.url = url;
    }
}
