/*
 * Holds the leader board fragment that creates it and sets it as its subject adapter's listener.
 */
package app.ui.course;

public final class LeaderBoardSubjectListener {

    public final LeaderBoardFragment2 fragment;

    public LeaderBoardSubjectListener(LeaderBoardFragment2 fragment) {
        this.fragment = fragment;
    }
}
