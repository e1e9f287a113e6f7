/*
 * Holds the leader board fragment that creates it and sets it as its subject adapter's listener.
 */
package app.ui.course;

public final class LeaderBoardSubjectListener {

    public final LeaderBoardFragment fragment;

    public LeaderBoardSubjectListener(LeaderBoardFragment fragment) {
        this.fragment = fragment;
    }
}
