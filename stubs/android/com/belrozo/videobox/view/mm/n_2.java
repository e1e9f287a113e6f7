/*
 * Stand-in of the meeting SDK's chat view part n_2, for building and running without the SDK: M2
 * is the action its wy callback runs. The chat is part of the SDK and is not here, so there is
 * nothing for it to act on.
 */
package com.belrozo.videobox.view.mm;

public class n_2 {

    public static void M2(n_2 owner) {
    }
}
