/*
 * Stand-in of the meeting SDK's voice message player, for building and running without the SDK.
 * The real one plays voice messages through the SDK's audio engine; without it nothing plays.
 */
package com.belrozo.videobox.ptapp.mm;

public class IMAudioSessionMgr {

    private static final IMAudioSessionMgr INSTANCE = new IMAudioSessionMgr();

    public static IMAudioSessionMgr getInstance() {
        return INSTANCE;
    }

    public boolean playVoice(String path) {
        return false;
    }

    public boolean stopPlaySoundFile() {
        return false;
    }

    public void setLoudspeakerStatus(boolean on) {
    }
}
